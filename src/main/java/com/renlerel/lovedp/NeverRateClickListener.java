/*
 * Never button handler that saves dontshowagain through the dialog's editor, so later launches
 * skip the prompt; with a null editor it only dismisses.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class NeverRateClickListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;

	NeverRateClickListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
