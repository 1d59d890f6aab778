/*
 * Runs on the UI thread and calls showConsentDialog on the sprite's activity.
 */
package com.privanex.ufo;

final class ResumeRunnable implements Runnable {
	private ResumeThread thread;

	ResumeRunnable(ResumeThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.sprite.activity.showConsentDialog();
	}
}
