/*
 * Posts a UiDelayRunnable built with this thread to the activity's UI thread, then sleeps ten
 * milliseconds before ending.
 */
package com.privanex.ufo;

final class UiDelayThread extends Thread {
	final MainActivity activity;

	UiDelayThread(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.runOnUiThread(new UiDelayRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
