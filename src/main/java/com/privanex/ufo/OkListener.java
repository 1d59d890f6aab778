/*
 * A dialog button handler that only closes the consent dialog in the shared holder. It stores no
 * choice.
 */
package com.privanex.ufo;

import android.content.DialogInterface;

final class OkListener implements DialogInterface.OnClickListener {
	private ConsentDialogHolder holder;

	OkListener(ConsentDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		holder.dialog.dismiss();
	}
}
