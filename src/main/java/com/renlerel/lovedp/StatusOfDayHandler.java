/*
 * Reads the status_of_day field from the JSON in notification.f. When it is present and non-empty,
 * the value is saved into the app's shared preferences together with the current day.
 */
package com.renlerel.lovedp;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.onesignal.fb;
import com.onesignal.va;
import com.onesignal.ya;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class StatusOfDayHandler implements fb.m {
    @Override
    public void a(va result) {
        ya notification = result.d;
        String id = notification.a;
        String status = notification.f.optString("status_of_day", null);
        Log.d("one", "onesignal agent=" + status);
        // A null or empty value leaves the stored pair untouched. The date uses the pattern
        // dd-MMM-yyyy in the default locale, and commit writes both keys synchronously before
        // returning.
        if (!TextUtils.isEmpty(status)) {
            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            Date date = Calendar.getInstance().getTime();
            System.out.println("Current time => " + date);
            String formattedDate = dateFormat.format(date);

            SharedPreferences.Editor editor = App.getInstance().getPrefs().edit();
            editor.putString("status_of_day", status);
            editor.putString("date", formattedDate);
            editor.commit();


        }

    }
}
