/*
 * Posts a ResumeRunnable to the UI thread from a background thread, then sleeps ten milliseconds
 * before ending.
 */
package com.privanex.ufo;

final class ResumeThread extends Thread {
	final ResumeSprite sprite;

	ResumeThread(ResumeSprite sprite) {
		super();
		this.sprite = sprite;
	}

	@Override
	public final void run() {
		try {
			sprite.activity.runOnUiThread(new ResumeRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
