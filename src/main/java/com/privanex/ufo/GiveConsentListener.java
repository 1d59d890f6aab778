package com.privanex.ufo;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

final class GiveConsentListener implements View.OnClickListener {
	private ConsentDialogHolder holder;

	GiveConsentListener(ConsentDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		MainActivity activity = holder.mainActivity;
		// This must come before the PrivacyThread starts, because that thread reads this field to
		// decide the opt-out.
		activity.consentMode = 1;
		activity.saveConsentMode();
		activity.saveConsentResult("I accept");
		if (activity.firebaseAnalytics == null) activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
		// Google Analytics follows the new choice.
		new PrivacyThread(activity).start();
		holder.dialog.dismiss();
	}
}
