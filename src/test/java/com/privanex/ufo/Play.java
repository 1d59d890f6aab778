/*
 * Builds MainActivity and takes it through its lifecycle under Robolectric, then moves the main
 * looper's clock on one second at a time for ten seconds, printing each new MYLOG line and
 * cockroachSprite's position and frame after every step.
 */
package com.privanex.ufo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game and lets it run ten seconds of game time: mvn -q test -Dtest=Play */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Counts the MYLOG items already printed and is kept across seconds, so each item is
		// printed once although getLogsForTag returns the whole log.
		int logged = 0;
		for (int second = 1; second <= 10; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("MYLOG");
			for (; logged < log.size(); logged++) System.out.println("MYLOG: " + log.get(logged).msg);
			System.out.printf("%2d s: UFO at (%.0f, %.0f), frame %d%n", second,
					activity.cockroachSprite.getX(), activity.cockroachSprite.getY(),
					activity.cockroachSprite.getCurrentTileIndex());
		}
	}
}
