/*
 * Robolectric tests that drive MainActivity through its lifecycle and feed it touch events,
 * accelerometer events and consent-dialog clicks. They then check the sprites, scenes, stored
 * preferences, started intents and analytics hits. Touches go straight to the current scene in
 * scene coordinates on a 480 by 800 screen. The game's threads post their work to the main looper,
 * so the helpers sleep the test thread and then idle the looper. Timed game logic is advanced by
 * idling the looper for a duration.
 */
package com.privanex.ufo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The first test opens each asset, so a missing file fails there.
	 */
	private static final String[] ASSETS = { "gfx/musicbutton.png", "gfx/option.png", "gfx/title.png", "gfx/button.png",
			"gfx/roach.png", "gfx/panel.png", "gfx/banner.png", "gfx/exit.png", "gfx/sidebutton.png", "gfx/logo.png",
			"gfx/promo.png", "gfx/help.png", "gfx/menu.png", "gfx/icon.png", "gfx/ufo.png", "gfx/animatedcockroach.png",
			"mfx/runsecond.mp3" };
	private MainActivity activity;

	/**
	 * setup runs the activity through create, start, resume and visible. The field is replaced, so
	 * a second start in one test works on a fresh activity.
	 */
	private MainActivity start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return activity;
	}

	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
	}

	private void touch(float x, float y) {
		// The down event skips the view layer, so touch areas are checked first and then the scene
		// listener.
		activity.getEngine().getScene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
	}

	private void touchUfo() {
		// Adding 64 aims at the centre of the 128-pixel UFO.
		touch(activity.cockroachSprite.getX() + 64, activity.cockroachSprite.getY() + 64);
	}

	private static void play(long millis) {
		// Moves the main looper's clock forward and runs the tasks that fall due; the tests rely
		// on this to advance the game in time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the game's threads queue their work on the main looper and runs it, until the condition holds. */
	private static void until(BooleanSupplier condition) throws InterruptedException {
		// 400 rounds of 5 ms give the threads about two seconds, and the final assert turns a
		// timeout into a failure.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(5);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Gives the game's threads time to queue anything they would, and runs it. */
	private static void settle() throws InterruptedException {
		// 200 ms is a fixed allowance, so a later assertNull shows only that nothing was queued
		// within it.
		Thread.sleep(200);
		shadowOf(getMainLooper()).idle();
	}

	private String startedLink() {
		// Each call takes one intent off the shadow's queue, so null means nothing was started
		// since the last call.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	/**
	 * Registers an activity for market links so that queryIntentActivities finds a handler and the
	 * store links are really started.
	 */
	private void addStoreApp() throws Exception {
		ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("market");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
	}

	private Music music() throws Exception {
		Field field = MainActivity.class.getDeclaredField("music");
		field.setAccessible(true);
		return (Music) field.get(activity);
	}

	private Tracker tracker() {
		return ((MyApplication) activity.getApplication()).getTracker(TrackerId.APP_TRACKER);
	}

	private static TextView link(AlertDialog dialog, String text) {
		// The dialog's links are TextViews in the first child of its view. Their text is trimmed,
		// and null means the dialog has no such link.
		ViewGroup links = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
		for (int i = 0; i < links.getChildCount(); i++) {
			TextView view = (TextView) links.getChildAt(i);
			if (view.getText().toString().trim().equals(text)) return view;
		}
		return null;
	}

	private static SensorEvent acceleration(float x) {
		// Only x varies between readings, while z holds gravity.
		return SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { x, 0, 9.8f }).build();
	}

	@Test
	public void startsWithTheUfoFlyingTheMenuHiddenAndTheMusicOn() throws Exception {
		start();
		for (String asset : ASSETS) activity.getAssets().open(asset).close();
		assertTrue(activity.motionEnabled);
		assertTrue(activity.cockroachSprite.isVisible());
		assertFalse(activity.flashSprite.isVisible());
		assertTrue(music().isPlaying());
		assertTrue(activity.getEngine().isRunning());
		assertNotNull(activity.getEngine().getScene());
	}

	@Test
	public void theUfoFliesInsideTheScreenFacingItsHeading() {
		start();
		// A seeded Random makes the flight path repeatable.
		activity.random = new Random(1);
		AnimatedSprite ufo = activity.cockroachSprite;
		// The 30-pixel overshoot allows for the update handler turning the UFO back only after it
		// has crossed an edge.
		float maxX = 480 - 128, maxY = 800 - 128, overshoot = 30;
		for (int i = 0; i < 80; i++) {
			play(100);
			assertTrue(ufo.getX() > -overshoot && ufo.getX() < maxX + overshoot);
			assertTrue(ufo.getY() > -overshoot && ufo.getY() < maxY + overshoot);
		}
		assertTrue(ufo.getX() != 0 || ufo.getY() != 0);
		assertTrue(ufo.getCurrentTileIndex() <= 6);
		// The sprite's rotation must equal the heading converted from radians to degrees, as the
		// update handler computes it.
		assertEquals(Math.toDegrees(Math.atan2(activity.velocityY, activity.velocityX)), ufo.getRotation(), 0.01);
	}

	@Test
	public void aHitUfoStopsGetsAngryThenFliesOffAndATouchBesideSendsItOff() throws Exception {
		start();
		AnimatedSprite ufo = activity.cockroachSprite;
		touchUfo();
		assertFalse(activity.motionEnabled);
		assertEquals(7, ufo.getCurrentTileIndex());
		assertTrue(activity.flashSprite.isVisible());
		float x = ufo.getX();
		// The loop waits up to about ten seconds, in 100 ms steps, for the angry animation to
		// reach tile 12.
		for (int i = 0; i < 101 && ufo.getCurrentTileIndex() < 12; i++) play(100);
		assertEquals(12, ufo.getCurrentTileIndex());
		play(300);
		assertEquals(13, ufo.getCurrentTileIndex());
		assertFalse(activity.motionEnabled);
		assertEquals(x, ufo.getX(), 0);
		// It then waits up to 5.2 seconds more for the UFO to fly off on its own.
		for (int i = 0; i < 52 && !activity.motionEnabled; i++) play(100);
		assertTrue(activity.motionEnabled);
		// One more frame lets the update handler hide the flash.
		play(50);
		assertFalse(activity.flashSprite.isVisible());

		touchUfo();
		assertFalse(activity.motionEnabled);
		// Touching the side away from the UFO misses its touch area, so the press reaches
		// SceneTouchListener.
		touch(ufo.getX() > 240 ? 10 : 470, 400);
		assertTrue(activity.motionEnabled);
	}

	@Test
	public void onlyAShakeAboveTheThresholdRestartsAStoppedUfo() {
		start();
		touchUfo();
		// Readings of 0 and then 0.5 stay under the shake threshold, while the step to 1.5 crosses
		// it.
		activity.onSensorChanged(acceleration(0));
		activity.onSensorChanged(acceleration(0.5f));
		assertFalse(activity.motionEnabled);
		activity.onSensorChanged(acceleration(1.5f));
		assertTrue(activity.motionEnabled);
	}

	@Test
	public void sideButtonsAndBannerStartTheirLinksAndExitFinishes() throws Exception {
		start();
		// An endless interval keeps opening the menu from starting an ad, so the menu's buttons
		// stay reachable.
		activity.adIntervalMillis = Long.MAX_VALUE;
		activity.onBackPressed();
		touch(30, 700);
		touch(150, 420);
		touch(66 + 69 + 30, 632 + 30);
		// With no store app, none of the store buttons starts anything.
		assertNull(startedLink());

		addStoreApp();
		touch(30, 700);
		assertEquals("market://details?id=com.examplestudio.ufo", startedLink());
		touch(150, 420);
		assertEquals("market://search?q=pub:ExampleStudio", startedLink());
		touch(66 + 69 + 30, 632 + 30);
		assertTrue(startedLink().startsWith("market://details?id=com.examplestudio.mosquito&referrer="));
		touch(66 + 30, 632 + 69 + 30);
		assertTrue(startedLink().startsWith("market://details?id=com.examplestudio.lizard&referrer="));
		touch(30, 755);
		assertEquals("https://www.facebook.com/pages/ExampleStudio/1000000000000000", startedLink());
		touch(30, 645);
		assertEquals("http://vk.com/examplestudio", startedLink());

		touch(300, 420);
		// Finishing is waited for rather than asserted at once, because it can arrive through the
		// looper.
		until(activity::isFinishing);
	}

	@Test
	public void firstLaunchAsksForConsentAndGiveStoresIt() throws Exception {
		start();
		// The dialog is posted by ConsentThread, so the test waits for it.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With no choice stored, only Give Consent is offered.
		assertNull(link(dialog, "Withdraw Consent"));
		link(dialog, "Privacy Policy").performClick();
		assertEquals("http://examplestudio.com/privacy_policy.html", startedLink());
		link(dialog, "EULA").performClick();
		assertEquals("http://examplestudio.com/eula.html", startedLink());

		link(dialog, "Give Consent").performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, preferences().getInt("consentMode", 0));
		Calendar now = Calendar.getInstance();
		// Day and month carry no zero padding, and the month needs +1 because Calendar months
		// start at 0.
		String date = now.get(Calendar.DAY_OF_MONTH) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.YEAR);
		String result = preferences().getString("consentResult", "");
		assertTrue(result.contains("Chosen_option: I accept Date_of_choice_dd.mm.yyyy: " + date + " "));
	}

	@Test
	public void noConsentDialogOfflineOrWithAStoredChoice() throws Exception {
		ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).create();
		// With no active network, ConsentThread posts nothing, so no dialog appears.
		shadowOf((ConnectivityManager) offline.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		offline.start().postCreate(null).resume().visible();
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A stored mode counts as a choice already made, so the consent check shows no dialog at
		// start.
		preferences().edit().putInt("consentMode", 1).commit();
		start();
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theConsentButtonAsksAgainAndWithdrawStoresTheRefusal() throws Exception {
		preferences().edit().putInt("consentMode", 1).commit();
		start();
		activity.adIntervalMillis = Long.MAX_VALUE;
		activity.onBackPressed();
		touch(30, 590);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With a choice stored, only Withdraw Consent is offered.
		assertNull(link(dialog, "Give Consent"));
		link(dialog, "Withdraw Consent").performClick();
		assertFalse(dialog.isShowing());
		assertEquals(2, preferences().getInt("consentMode", 0));
		String refusal = activity.getString(R.string.if_you_dont_want);
		assertTrue(preferences().getString("consentResult", "").contains("Chosen_option: " + refusal + " Date_of_choice"));
	}

	@Test
	public void backTogglesTheMenuAndTheAdsKeepTheirInterval() throws Exception {
		preferences().edit().putInt("consentMode", 1).commit();
		start();
		addStoreApp();
		Scene gameScene = activity.getEngine().getScene();
		// Robolectric's wall clock starts near 0: let the first ad interval pass.
		play(30 * 1000);
		// With the interval passed, opening the menu hides the UFO and the home ad scene soon
		// replaces the game scene.
		activity.onBackPressed();
		assertFalse(activity.cockroachSprite.isVisible());
		until(() -> activity.currentSceneName.equals("homeAdsScene"));
		assertNotSame(gameScene, activity.getEngine().getScene());
		// (240, 528) lies inside the icon, which spans 112 to 368 by 400 to 656, so the store page
		// opens and the game scene returns.
		touch(240, 528);
		assertEquals("market://details?id=com.example.illusion", startedLink());
		assertSame(gameScene, activity.getEngine().getScene());
		touch(30, 645);
		assertEquals("http://vk.com/examplestudio", startedLink());

		activity.onBackPressed();
		assertTrue(activity.cockroachSprite.isVisible());
		// With the UFO moved and the menu closed, the touch at (30, 645) hits nothing that starts
		// a link.
		activity.cockroachSprite.setPosition(300, 0);
		touch(30, 645);
		assertNull(startedLink());

		activity.onBackPressed();
		settle();
		activity.onBackPressed();
		// Reopening within the interval records no ad event.
		for (Map<String, String> hit : tracker().getHits()) assertFalse("Ads".equals(hit.get("&ea")));
		play(31 * 1000);
		activity.onBackPressed();
		// The first showing cleared adReady, so this time the interstitial is presented and the
		// scene name stays gameScene.
		until(() -> tracker().getHits().stream().anyMatch(hit -> "Interstitial Shown".equals(hit.get("&el"))));
		assertEquals("gameScene", activity.currentSceneName);
	}

	@Test
	public void analyticsGetNothingUntilAChoiceIsStored() throws Exception {
		start();
		// With no stored choice, the opt-out is set, Firebase is never created and the tracker
		// receives no hits.
		until(() -> GoogleAnalytics.getInstance(activity).getAppOptOut());
		activity.trackEvent("Menu Open", "Main Menu");
		assertNull(activity.firebaseAnalytics);
		assertTrue(tracker().getHits().isEmpty());

		preferences().edit().putInt("consentMode", 1).commit();
		start();
		until(() -> !GoogleAnalytics.getInstance(activity).getAppOptOut());
		activity.trackEvent("Menu Open", "Main Menu");
		// Firebase gets the event name and value in lower case with underscores, and the tracker
		// hit uses category UFO.
		Map.Entry<String, android.os.Bundle> event = activity.firebaseAnalytics.getEvents().get(0);
		assertEquals("menu_open", event.getKey());
		assertEquals("main_menu", event.getValue().getString("value"));
		assertEquals(Map.of("&ec", "UFO", "&ea", "Menu Open", "&el", "Main Menu"), tracker().getHits().get(0));
	}

	@Test
	public void pauseStopsMusicAndEngineResumeRestartsThemAndDestroyStoresTheConsentMode() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		controller.pause();
		assertFalse(music().isPlaying());
		assertFalse(activity.getEngine().isRunning());
		controller.resume();
		assertTrue(activity.getEngine().isRunning());
		assertTrue(music().isPlaying());
		// Destroying the activity must write the field's current value to the preferences.
		activity.consentMode = 2;
		controller.pause().stop().destroy();
		assertEquals(2, preferences().getInt("consentMode", 0));
	}
}
