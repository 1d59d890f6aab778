/*
 * Checks the network on its own thread and, only when it is online, posts a ConsentRunnable so
 * that the consent dialog opens on the UI thread.
 */
package com.privanex.ufo;

final class ConsentThread extends Thread {
	final MainActivity activity;

	ConsentThread(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Offline nothing is asked. The runnable is queued before the sleep, so the sleep never
		// delays it.
		try {
			if (activity.isNetworkAvailable()) activity.runOnUiThread(new ConsentRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
