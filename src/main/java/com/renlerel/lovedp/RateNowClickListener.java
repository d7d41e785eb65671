/*
 * Rate Now button handler that opens the store page through a market view intent, then dismisses
 * the dialog. It then saves dontshowagain, so AppRater.trackLaunchAndPrompt returns early on every
 * later launch.
 */
package com.renlerel.lovedp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateNowClickListener implements DialogInterface.OnClickListener {
	final Context context;
	final SharedPreferences.Editor editor;

	RateNowClickListener(Context context, SharedPreferences.Editor editor) {
		this.context = context;
		this.editor = editor;
	}

	public void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.lovedp")));
		dialog.dismiss();
		editor.putBoolean("dontshowagain", true);
		editor.commit();
	}

}
