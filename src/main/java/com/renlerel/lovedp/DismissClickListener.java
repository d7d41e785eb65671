/*
 * Handler for the rate dialog's Later button; it only dismisses and saves nothing.
 */
package com.renlerel.lovedp;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
