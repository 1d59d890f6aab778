/*
 * Posted by ConsentThread once the network is up, and opens the activity's consent dialog.
 */
package com.privanex.ufo;

final class ConsentRunnable implements Runnable {
	private ConsentThread thread;

	ConsentRunnable(ConsentThread thread) {
		this.thread = thread;
	}

	/**
	 * Runs on the UI thread, where dialogs must be shown.
	 */
	@Override
	public final void run() {
		thread.activity.showConsentDialog();
	}
}
