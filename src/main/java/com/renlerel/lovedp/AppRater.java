package com.renlerel.lovedp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

public class AppRater {
    /**
     * Call once per launch. From the third launch on, the dialog shows every time until Rate Now
     * or Never sets dontshowagain.
     */
    public static void trackLaunchAndPrompt(Context context) {
        // Counts launches and shows the Rating Dialog Box for user rating
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);

        // don't show dialog if the rater has been asked not to
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        // Increment launch counter after each launch
        SharedPreferences.Editor editor = prefs.edit();
        // Stored count starts at 0, so the first launch writes 1.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);

        // if this is the first launch set the lauch date
        if (date_firstLaunch == 0) {
            // Written only once, on the first counted launch.
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Show the Dialog Box from the third launch on
        if (launch_count >= 3) {
            showRateDialog(context, editor);
        }

        // One commit saves the count and first-launch date; the dialog buttons commit later
        // through this same editor.
        editor.commit();
    }

    /**
     * Rate Now and Never set dontshowagain; Later only dismisses.
     */
    public static void showRateDialog(Context context, final SharedPreferences.Editor editor) {
        // Show Dialog to the user to rate the app or not

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.b("Rate Our App");
        builder.a("Please Rate the App. We'll Appreciate Your Support");
        builder.c("Rate Now", new RateNowClickListener(context, editor));
        builder.a("Later", new DismissClickListener());
        builder.b("Never", new NeverRateClickListener(editor));
        builder.a(android.R.drawable.ic_dialog_info);
        builder.c();
    }

}
