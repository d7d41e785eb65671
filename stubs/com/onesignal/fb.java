// Stand-in for the OneSignal push SDK's OneSignal class (called members only): no network. It keeps
// the app's two handlers and hands them the notifications a test delivers; the tags are whatever a
// test has set (none by default).
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class fb {

    /** Tags callback. */
    public interface g {
        void a(JSONObject tags);
    }

    /** Opened-notification handler. */
    public interface l {
        void a(xa result);
    }

    /** Received-notification handler. */
    public interface m {
        void a(va notification);
    }

    /** The push tags; null means none. */
    public static JSONObject tags;

    private static l openedHandler;
    private static m receivedHandler;

    /** Answers the tags callback at once. */
    public static void a(g callback) {
        callback.a(tags);
    }

    /** Starts the push service with the app's two handlers. */
    public static void init(Context context, l opened, m received) {
        openedHandler = opened;
        receivedHandler = received;
    }

    /** Delivers an opened notification, as the service would. */
    public static void notificationOpened(xa result) {
        if (openedHandler != null) {
            openedHandler.a(result);
        }
    }

    /** Delivers a received notification, as the service would. */
    public static void notificationReceived(va notification) {
        if (receivedHandler != null) {
            receivedHandler.a(notification);
        }
    }
}
