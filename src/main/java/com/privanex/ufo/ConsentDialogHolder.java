/*
 * Shares the activity and its consent dialog with the dialog's listeners.
 */
package com.privanex.ufo;

import android.app.AlertDialog;

final class ConsentDialogHolder {
	final MainActivity mainActivity;
	/**
	 * Must be set before any listener that dismisses it runs.
	 */
	AlertDialog dialog;

	ConsentDialogHolder(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
}
