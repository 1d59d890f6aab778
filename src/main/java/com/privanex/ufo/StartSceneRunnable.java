/*
 * On the UI thread, calls onBackPressed on the activity field of the sprite's MainActivity.
 */
package com.privanex.ufo;

final class StartSceneRunnable implements Runnable {
	private StartSceneThread thread;

	StartSceneRunnable(StartSceneThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.sprite.activity.activity.onBackPressed();
	}
}
