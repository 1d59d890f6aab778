/*
 * Handles Withdraw Consent by storing mode 2 with the refusal text as the recorded choice, then
 * closing the dialog. Unlike Give Consent, it starts no PrivacyThread.
 */
package com.privanex.ufo;

import android.view.View;

final class WithdrawConsentListener implements View.OnClickListener {
	private ConsentDialogHolder holder;

	WithdrawConsentListener(ConsentDialogHolder holder) {
		this.holder = holder;
	}

	/**
	 * Mode 2 is non-personalized ads.
	 */
	@Override
	public final void onClick(View v) {
		MainActivity activity = holder.mainActivity;
		activity.consentMode = 2;
		activity.saveConsentMode();
		activity.saveConsentResult(activity.getResources().getString(R.string.if_you_dont_want));
		holder.dialog.dismiss();
	}
}
