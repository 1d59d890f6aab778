/*
 * Handles the consent dialog's Privacy Policy link by starting a view intent for the policy page
 * through the activity in the shared holder.
 */
package com.privanex.ufo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyPolicyListener implements View.OnClickListener {
	private ConsentDialogHolder holder;

	PrivacyPolicyListener(ConsentDialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Any failure to launch, such as having no browser, is swallowed.
		try {
			holder.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://examplestudio.com/privacy_policy.html")));
		} catch (Exception e) {
		}
	}
}
