/*
 * Starts the activity's consent check, reaching the activity through a UiDelayThread.
 */
package com.privanex.ufo;

final class UiDelayRunnable implements Runnable {
	private UiDelayThread thread;

	UiDelayRunnable(UiDelayThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.activity.startConsentCheck();
	}
}
