/*
 * Hands a StartSceneRunnable to runOnUiThread from a background thread, then sleeps ten
 * milliseconds; an interrupt only prints the stack trace.
 */
package com.privanex.ufo;

final class StartSceneThread extends Thread {
	final StartSceneSprite sprite;

	StartSceneThread(StartSceneSprite sprite) {
		super();
		this.sprite = sprite;
	}

	@Override
	public final void run() {
		try {
			sprite.activity.runOnUiThread(new StartSceneRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
