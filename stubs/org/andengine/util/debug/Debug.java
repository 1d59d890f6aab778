// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	/**
	 * Logs unconditionally, unlike AndEngine, which checks its debug level.
	 */
	public static void e(Throwable throwable) {
		Log.e("AndEngine", String.valueOf(throwable.getMessage()), throwable);
	}
}
