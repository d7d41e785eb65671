/*
 * Main screen: a five-page ViewPager with bottom navigation, whose starting page comes from the
 * "screen" intent extra. onCreate opens StatusDatabaseAdapter, which onDestroy closes, and reads
 * the installed versionCode. It also posts a settings request to settings.php, whose listeners get
 * this activity, and records the launch with AppRater. SectionsPagerAdapter maps pages 0 to 4 onto
 * MenuFragment, LatestFragment, TrendingFragment, CategoriesFragment and HomeFragment, in the same
 * order the screen extra selects them.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

public class MainActivity extends android.support.v7.app.m {
    boolean loaded = false;
    int categoryId;
    BottomNavigationView navigation;
    private SectionsPagerAdapter pagerAdapter;

    ViewPager viewPager;
    String screen;
    String title;
    StatusDatabaseAdapter statusDatabase;
    int versionCode;
    App app;

    void loadSettings(){
        Log.d("app", "package=" + app.getPackageName());
        Log.d("app", "Key=" + app.getSignatureHash());
        String url = app.getBaseUrl() + "/api/settings.php";
        // Soft-expires any cached entry for this URL, so Volley may serve it but also fetches a
        // fresh copy.
        app.getRequestQueue().getCache().invalidate(url, false);
        SettingsRequest postRequest = new SettingsRequest(this, Request.Method.POST, url, new MainConfigListener(this), new MainErrorListener(this));
        app.addToRequestQueue(postRequest);
        // Set timeout for request
        postRequest.setRetryPolicy(new DefaultRetryPolicy(8 * 1000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new AdManager(this);
        RelativeLayout layoutAd = (RelativeLayout) findViewById(R.id.adViewContainer);
        app = App.getInstance();
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // navListener is a field initializer, so it already exists here even though it is declared
        // further down.
        navigation.setOnNavigationItemSelectedListener(navListener);
        // Opened here and closed in onDestroy, so it stays open for the activity's whole life.
        statusDatabase = new StatusDatabaseAdapter(this);
        statusDatabase.openDatabase();
        Log.d("hindi","activity hindi main");
        pagerAdapter = new SectionsPagerAdapter(d());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 keeps every page within range of any current page, so none
        // is destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.a(new MainPageChangeListener(this));
        screen = getIntent().getStringExtra("screen");
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent.
        categoryId = getIntent().getIntExtra("id", 0);
        // With no extra the pager opens page 1, and an unrecognised value opens page 0. For
        // example, "trending" selects page 2, TrendingFragment.
        if(screen == null) {
            viewPager.setCurrentItem(1);
        }
        else if(screen.equals("menu"))
            viewPager.setCurrentItem(0);
        else if(screen.equals("latest"))
            viewPager.setCurrentItem(1);
        else if(screen.equals("trending"))
            viewPager.setCurrentItem(2);
        else if(screen.equals("categories"))
            viewPager.setCurrentItem(3);
        else if(screen.equals("status_category"))
            viewPager.setCurrentItem(4);
        else if(screen.equals("category")){
            // Selects page 4 behind the CategoryActivity launched next, which receives the id and
            // title extras.
            viewPager.setCurrentItem(4);
            Intent categoryIntent = new Intent(this,CategoryActivity.class);
            categoryIntent.putExtra("id", categoryId);
            categoryIntent.putExtra("title", title);
            startActivity(categoryIntent);
        }
        else if(screen.equals("status")) {
            viewPager.setCurrentItem(4);
        }
        else {
            viewPager.setCurrentItem(0);
        }
        // Get version status
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Stays 0 if the package lookup below fails.
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        loadSettings();
        AppRater.trackLaunchAndPrompt(this);
    }

    @Override
    protected void onDestroy() {
        statusDatabase.close();
        super.onDestroy();
    }

    private BottomNavigationView.b_2 navListener = new MainNavigationListener(this);

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class SectionFragment extends android.support.v4.app.k {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment
         * for the given section number.
         */
        public static SectionFragment newInstance(int sectionNumber) {
            SectionFragment fragment = new SectionFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.m(args);
            return fragment;
        }

        public SectionFragment() {
        }

        @Override
        public View a(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflates fragment_video_home without attaching it to the container. It fills
            // section_label by formatting R.string.section_format with the int that j() yields for
            // ARG_SECTION_NUMBER.
            View rootView = inflater.inflate(R.layout.fragment_video_home, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            textView.setText(a(R.string.section_format, j().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }
    public class SectionsPagerAdapter extends android.support.v4.app.B {

        public SectionsPagerAdapter(android.support.v4.app.q fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.k b(int position) {
            // Positions 0 to 4 match the page numbers onCreate selects from the screen extra.
            if(position == 0)
                return new MenuFragment();
            if(position == 1)
                return new LatestFragment();
            if(position == 2)
                return new TrendingFragment();
            if(position == 3)
                return new CategoriesFragment();
            if(position == 4)
                return new HomeFragment();

            // Any position outside 0 to 4 gets a SectionFragment numbered position + 1; for
            // example, 5 shows section 6.
            return SectionFragment.newInstance(position + 1);
        }

        @Override
        public int a() {
            // Returns 5, the number of positions b maps to fragments.
            return 5;
        }
    }
}
