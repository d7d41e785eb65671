/*
 * Robolectric tests for FullScreenActivity and DownloadActivity, run against the test content
 * server with a wallpaper planted as the clicked item before each test. Activities are built
 * through Robolectric, asynchronous loads are awaited with Harness.waitFor, and each started
 * intent is read with Harness.nextStarted. Storage permission decides whether the download button
 * requests it or starts DownloadActivity. In DownloadActivity, the share buttons wait until the
 * image file has been saved.
 */
package com.renlerel.lovedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallpaper.model.ImageItem;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * A wallpaper full screen and its download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Every download path checks this one permission; the tests grant it through the shadow
     * application or feed a denial by hand.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private App app;

    @Before
    public void setUp() throws Exception {
        // The retry test calls Harness.app() a second time after pointing base_url at a dead port,
        // and its Retry then loads, so that call restores the server setting.
        app = Harness.app();
        // Wallpaper 2 of the server's data, as a tap in a feed hands it over.
        ImageItem wallpaper = new ImageItem();
        wallpaper.setId(2);
        wallpaper.setUrl("love_002.jpg");
        // 488 gives the "488 Downloads" label; one download click must turn it into 489.
        wallpaper.setDownloads(488);
        // Category 3 and the name Roses are what both category links must put into the
        // CategoryActivity intent.
        wallpaper.setCategory(3);
        wallpaper.setCategoryName("Roses");
        // The full screen is built with no intent extras, so this clicked item is its only input.
        app.setClickedItem(wallpaper);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private FullScreenActivity openFullScreen() {
        // setup() drives the activity through create, start, resume and visible, so the related
        // load has already begun when this returns.
        return Robolectric.buildActivity(FullScreenActivity.class).setup().get();
    }

    // The wallpaper's downloads and category, the related wallpapers of its category
    // (10), the category name and View All opening CategoryActivity; without storage permission
    // the download asks for it (request code 2) and a denial shows the permission dialog; with
    // it, DownloadActivity opens with the id as a String and the shown count rises.
    @Test
    public void fullScreen() throws Exception {
        FullScreenActivity activity = openFullScreen();
        assertEquals("488 Downloads", text(activity, R.id.downloads));
        assertEquals("Roses", text(activity, R.id.cname));
        RecyclerView related = activity.findViewById(R.id.relatedimages);
        // The related list fills asynchronously; the wait ends at the first row, then the full
        // count of 10 is checked.
        Harness.waitFor("the related wallpapers", () -> related.getChildCount() > 0);
        assertEquals(10, related.getChildCount());
        // After a good load both progress and Retry are INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.reload).getVisibility());

        // The category name and View All must start identical intents.
        for (int id : new int[] {R.id.cname, R.id.viewall}) {
            activity.findViewById(id).performClick();
            Intent category = Harness.nextStarted();
            assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
            assertEquals(3, category.getIntExtra("id", 0));
            assertEquals("Roses", category.getStringExtra("title"));
        }

        // The download button only continues once imageLoaded is set; before that it shows a
        // toast, as the retry test checks.
        Harness.waitFor("the image", () -> activity.imageLoaded);
        activity.findViewById(R.id.download).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 2 is the request code that onRequestPermissionsResult is fed below.
        assertEquals(2, request.requestCode);
        assertEquals(STORAGE, request.requestedPermissions[0]);
        // The system's permission screen, not the download.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Harness.nextStarted().getAction());

        // The result is fed directly with DENIED, standing for the user's refusal; the activity
        // answers with an AlertDialog.
        activity.onRequestPermissionsResult(2, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Provide Permission to load images", shadowOf(dialog).getMessage().toString());

        // Once granted, the same click skips the request and starts DownloadActivity.
        shadowOf(app).grantPermissions(STORAGE);
        activity.findViewById(R.id.download).performClick();
        Intent download = Harness.nextStarted();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // The id travels as the String "2", not an int, which is also how the last test builds its
        // intent.
        assertEquals("2", download.getStringExtra("id"));
        // The shown count rises right at the click, before DownloadActivity has run.
        assertEquals("489 Downloads", text(activity, R.id.downloads));
    }

    // A failed related load hides the progress and offers Retry, which loads again; the
    // download button toasts while the image has not loaded.
    @Test
    public void fullScreenRetryAfterFailedLoad() throws Exception {
        int deadPort;
        // Port 0 picks a free port and the socket closes at once, so connections there are refused
        // and the related load fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        app.getPrefs().edit().putString("base_url", "http://localhost:" + deadPort).commit();
        FullScreenActivity activity = openFullScreen();
        View retry = activity.findViewById(R.id.reload);
        // The failure arrives asynchronously, so the test waits for Retry to show.
        Harness.waitFor("Retry", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());

        // The image never loaded, so the click only shows a toast; no permission request or
        // activity follows.
        activity.findViewById(R.id.download).performClick();
        assertEquals("Image Loading. Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Called before Retry so the next load reaches the working server.
        Harness.app();
        retry.performClick();
        // Retry shows progress at once, before any answer arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        RecyclerView related = activity.findViewById(R.id.relatedimages);
        Harness.waitFor("the related wallpapers", () -> related.getChildCount() > 0);
        assertEquals(10, related.getChildCount());
        // A successful retry hides Retry again.
        assertEquals(View.INVISIBLE, retry.getVisibility());
    }

    // The download saves the image to its file, says so, records it on the server, shares
    // the file to WhatsApp, Facebook, Instagram or any app, and Back closes.
    @Test
    public void downloadSavesSharesAndRecords() throws Exception {
        // Granted up front so the download click starts DownloadActivity directly.
        shadowOf(app).grantPermissions(STORAGE);
        FullScreenActivity full = openFullScreen();
        Harness.waitFor("the image", () -> full.imageLoaded);
        full.findViewById(R.id.download).performClick();
        Intent intent = Harness.nextStarted();
        ContentServer server = Harness.server();
        // Read before DownloadActivity exists, so its recorded download shows up as exactly one
        // more.
        int before = server.downloads(2);

        // The intent that FullScreenActivity started is reused to build DownloadActivity, carrying
        // its String id.
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        // Saving is asynchronous; the title changing to "Photo Downloaded" marks its end.
        Harness.waitFor("the saved photo", () -> text(activity, R.id.title).equals("Photo Downloaded"));
        assertTrue(activity.imageFile.length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checked).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // The server record also comes asynchronously, hence a second wait.
        Harness.waitFor("the recorded download", () -> server.downloads(2) == before + 1);

        // buttons[i] pairs with packages[i], so both arrays must keep the same order.
        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.instagram};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent share = Harness.nextStarted();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(packages[i], share.getPackage());
            assertEquals(Uri.fromFile(activity.imageFile), share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        activity.findViewById(R.id.share).performClick();
        Intent chooser = Harness.nextStarted();
        // The generic Share wraps an ACTION_SEND with no package in a chooser, unlike the three
        // targeted buttons.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, any.getAction());
        assertNull(any.getPackage());
        assertEquals(Uri.fromFile(activity.imageFile), any.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    // Until the image is saved the share buttons only ask to try again.
    @Test
    public void downloadButtonsWaitForTheSave() throws Exception {
        // A preview with no image: nothing can be saved.
        app.setPreviewImage(new ImageView(app));
        // Only the id extra is given; with the empty preview the save never completes.
        Intent intent = new Intent(app, DownloadActivity.class).putExtra("id", "2");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        for (int id : new int[] {R.id.whatsapp, R.id.facebook, R.id.instagram}) {
            activity.findViewById(id).performClick();
            // The three app buttons show "Downloading Image. Try Again", while the generic Share
            // shows ShareClickListener's "Image Loading. Try Again".
            assertEquals("Downloading Image. Try Again", ShadowToast.getTextOfLatestToast());
        }
        activity.findViewById(R.id.share).performClick();
        assertEquals("Image Loading. Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The title keeps its in-progress text because the save never finished.
        assertEquals("Downloading...", text(activity, R.id.title));
    }
}
