/*
 * Routes the user from a result object delivered through the notification library's callback. A
 * non-empty string read from result.a.d.k is parsed as a URI and opened with ACTION_VIEW.
 * Otherwise the JSON in result.a.d.f decides how SplashActivity starts: it carries a screen name
 * and, for categories, an id and title. Every branch starts its intent from the application
 * singleton.
 */
package com.renlerel.lovedp;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.onesignal.fb;
import com.onesignal.xa;

import org.json.JSONObject;

class NotificationOpenHandler implements fb.l {
    @Override
    public void a(xa result) {
        String webUrl = result.a.d.k;
        if (null != webUrl && !webUrl.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.a.d.k));
            // NEW_TASK is needed because the start comes from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
        } else {
            JSONObject data = result.a.d.f;
            Log.d("dp", "onesignal data=" + data);
            if (data != null) {
                // optString with a null fallback yields null when the key is absent, which leads
                // to the plain splash start in the else branch.
                String customKey = data.optString("screen", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                    Intent intent = new Intent(App.getInstance(), SplashActivity.class);


                    intent.putExtra("screen", customKey);
                    // Only the value category carries extra routing data, with id defaulting to 0
                    // and title to null when the payload omits them; other screen values pass only
                    // the screen name.
                    if (customKey.equals("category")) {

                        intent.putExtra("id", data.optInt("id", 0));

                        intent.putExtra("title", data.optString("title", null));
                    }
                    // REORDER_TO_FRONT brings an existing SplashActivity in the task forward
                    // rather than stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    App.getInstance().startActivity(intent);
                } else {

                    Intent intent = new Intent(App.getInstance(), SplashActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    App.getInstance().startActivity(intent);

                }

            } else {
                Intent intent = new Intent(App.getInstance(), SplashActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                App.getInstance().startActivity(intent);
            }
        }
    }
}
