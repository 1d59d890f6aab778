/*
 * Runs a one-scene AndEngine game in which an animated sprite moves across a fixed 480x800 camera,
 * with an overlay menu, ads, analytics and a consent dialog on top. The engine calls
 * onCreateEngineOptions, onCreateResources and onCreateScene in that order, so preferences exist
 * first, then textures and music, then sprites. pauseMovement and restartMovement switch the
 * sprite between a stopped idle loop and a run at random velocity. While it is stopped, each
 * accelerometer reading is compared with the previous one, and a shake restarts it. The back key
 * toggles the menu, and opening the menu runs the ad timer. consentMode is read from preferences,
 * decides whether Firebase is created, and is written back on destroy.
 */
package com.privanex.ufo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.IEaseFunction;

// главная активность игры
public class MainActivity extends SimpleBaseGameActivity implements SensorEventListener {
	// размеры экрана по умолчанию
	static int screenWidth = 480;
	/**
	 * Together with screenWidth this is the logical camera size, and all layout below is in these
	 * units. For example, the lowest side button sits at y = 800 − 70 = 730.
	 */
	static int screenHeight = 800;
	private EngineOptions Options;
	MenuController startHelper;	
	// указатель на главный скрипт программы
	SimpleBaseGameActivity activity;
	
	/**
	 * Activity-private preferences holding consentMode and the saved consent text; each save
	 * method fetches them again.
	 */
	private SharedPreferences preferences;
	
	private ITextureRegion flashRegion;
	ITextureRegion backgroundRegion;
	ITextureRegion logoRegion;
	ITextureRegion iconRegion;
	
	AnimatedSprite cockroachSprite;
	private BuildableBitmapTextureAtlas textureAtlas;
	private ITiledTextureRegion cockroachTiledRegion;
	private ITextureRegion cockroachRegion;
	//sounds
	private Music music;
	
	// ссылка на игровую сцену
	private Scene mainScene;
	/**
	 * Set in onPause and cleared in onResume; showInterstitial does nothing while it is true.
	 */
	private boolean paused;
	Random random = new Random();
	
	private ITextureRegion titleRegion;
	private Sprite titleSprite;
	
	//модуль рекламы
	private InterstitialBuilder interstitialAds;
	
	/**
	 * Computed once when the object is built: 480 × 0.7 = 336 wide and 800 / 4 = 200 high (integer
	 * division). This is the size of the centered menu panel.
	 */
	private float panelWidth = (float) (screenWidth * 0.7), panelHeight = screenHeight / 4;
	
	/**
	 * Display size of the running sprite; its rotation center is its middle, 64,64.
	 */
	float spriteWidth = 128, spriteHeight = 128;
	/**
	 * Heading of the current velocity in degrees, taken from atan2(vy, vx); the starting 400,400
	 * gives 45.
	 */
	float rotationDegrees = 0;
	
	// параметры анимации спрайта вспышки
	Sprite flashSprite;
	private float flashWidth = 44;
	private float flashHeight = 100;
	
	// параметры логики игры
	boolean motionEnabled = true;

	/**
	 * Starting velocity in pixels per second for the physics handler; restartMovement replaces
	 * both values with random signed ones.
	 */
	float velocityX = 400, velocityY = 400;
	// диапазон случайной добавки к скорости
	int speedRange = 400;
	
	/**
	 * Stamped when the scene is built and on every restartMovement.
	 */
	long lastTouchTime;
	/**
	 * Stamped each time pauseMovement stops the sprite.
	 */
	long lastHitTime;
	/**
	 * True only from playAngryAnimation until the next pauseMovement.
	 */
	boolean angryMode = false;
	/**
	 * Redrawn at random on each stop (0 to 9 999 ms) and on each restart (0 to 14 999 ms).
	 */
	long nextChangeDelay = 5000;
	long lastDelay = 5000;
	PhysicsHandler physicsHandler;
	VertexBufferObjectManager vertexBufferObjectManager;
	
	// датчик движения
    private SensorManager sensorManager;
    private Sensor accelerometer;
	private float lastX;
	private float lastY;
	private float lastZ;
	/**
	 * Minimum change in m/s² on any single axis, between two consecutive readings, that counts as
	 * a shake.
	 */
	private final float sensorThreshold = 0.8f;
	/**
	 * False until the first reading has been stored as a baseline, and never reset after that.
	 */
	private boolean sensorInitialized;
	private Sprite bannerSprite;
	ITextureRegion bannerRegion;
	private ITextureRegion gameBackgroundRegion;

	private Sprite facebookButton;
	private Sprite rateButton;
	private Sprite vkButton;
	private Sprite bottomButton;
	private Sprite consentButton;

	private ITextureRegion facebookButtonRegion;
	private ITextureRegion rateButtonRegion;
	private ITextureRegion vkButtonRegion;
	private ITextureRegion bottomButtonRegion;
	private ITextureRegion consentButtonRegion;
	private Sprite menuPanel;
	private ITextureRegion panelRegion;
	private Sprite exitButton;
	private Sprite optionsButton;
	private ITextureRegion optionsButtonRegion;
	private ITextureRegion exitButtonRegion;
	// boolean для показа эффекта вспышки
	boolean flashEnabled = false;

	// имя пакета приложения
	String packageId = "com.example.illusion";
	private boolean consentChecked = false;
	/**
	 * 0 is the default when nothing is stored. 1 shows the ads status as personalized together
	 * with the withdraw link; any other value shows non-personalized with the give link. A value
	 * above 0 makes onCreate create Firebase.
	 */
	int consentMode = 0;
	String geoCode = "G";
	FirebaseAnalytics firebaseAnalytics;
	FirebaseRemoteConfig remoteConfig;
	private String startSceneName = "startScene";
	private String gameSceneName = "gameScene";
	private String optionsSceneName = "optionsScene";
	private String mainMenuSceneName = "mainMenuScene";
	private String levelSceneName = "levelScene";
	private String resultSceneName = "resultScene";
	private String loadingSceneName = "loadingScene";
	private String promoSceneName = "promoScene";
	private String homeAdsSceneName = "homeAdsScene";
	private String alertDialogSceneName = "alertDialogScene";
	/**
	 * Starts as the game scene, so the back key toggles the menu until this name changes.
	 */
	String currentSceneName = gameSceneName;
	private String pendingScene = "";
	private String ufoTag = "ufo";
	IEaseFunction easeFunction = EaseCubicIn.getInstance();
	/**
	 * Incremented by checkAdTimer on every menu opening.
	 */
	int sessionCount = 1;
	// последнее время показа рекламы
	long lastAdTime = 0;
	/**
	 * Minimum gap of 30 000 ms after lastAdTime before a menu opening starts an ad thread. While
	 * lastAdTime is 0, the first opening always qualifies.
	 */
	long adIntervalMillis = 30 * 1000;
	private boolean adFlagOne = false;
	private boolean adFlagTwo = false;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Stored first so the dialog code can use activity as its window context.
		activity = this;
		// создание камеры
		Camera camera = new Camera(0, 0, screenWidth, screenHeight);
		DisplayMetrics metrics = new DisplayMetrics();
		ScreenOrientation myOrientation = ScreenOrientation.PORTRAIT_FIXED;
		
		// Real pixel size of the default display, used only for its aspect ratio.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Cast before dividing so the ratio is not truncated; a 1080x1920 display gives 0.5625.
		float whReal = (float) metrics.widthPixels / metrics.heightPixels;
				
		// The render surface follows the device ratio, so it fills the screen and the 480x800
		// camera (ratio 0.6) is stretched to fit. On 1080x1920 the horizontal scale is 2.25 and
		// the vertical scale is 2.4, so content is about 7% taller than wide.
		RatioResolutionPolicy myPolicy = new RatioResolutionPolicy(whReal);
		
		// Full screen, fixed portrait orientation.
		Options = new EngineOptions(true, myOrientation, myPolicy, camera);
		
		// Music and sound must be enabled here, before the engine starts, so MusicFactory can use
		// the engine's music manager in onCreateResources.
		Options.getAudioOptions().setNeedsMusic(true);
		
		Options.getAudioOptions().setNeedsSound(true);

		// Read here so consentMode is loaded before resources and the scene are created; it is 0
		// if nothing was ever saved.
		preferences = getPreferences(MODE_PRIVATE);
		consentMode = preferences.getInt("consentMode", 0);
		
        return Options;
	}
	
	@Override
	protected void onCreateResources() {
	// Each texture source supplies its bitmap when its texture is built. One IOException skips
	// every remaining line of this block, which leaves the later regions null.
	try {
		ITexture musicButtonTexture = new BitmapTexture(this.getTextureManager(), new MusicButtonTextureSource(this));
		ITexture optionTexture = new BitmapTexture(this.getTextureManager(), new OptionTextureSource(this));
		ITexture titleTexture = new BitmapTexture(this.getTextureManager(), new TitleTextureSource(this));
		ITexture buttonTexture = new BitmapTexture(this.getTextureManager(), new ButtonTextureSource(this));
		ITexture roachTexture = new BitmapTexture(this.getTextureManager(), new RoachTextureSource(this));
		ITexture panelTexture = new BitmapTexture(this.getTextureManager(), new PanelTextureSource(this));
		ITexture bannerTexture = new BitmapTexture(this.getTextureManager(), new BannerTextureSource(this));
		ITexture exitTexture = new BitmapTexture(this.getTextureManager(), new ExitTextureSource(this));
		ITexture sideButtonTexture = new BitmapTexture(this.getTextureManager(), new SideButtonTextureSource(this));
		ITexture logoTexture = new BitmapTexture(this.getTextureManager(), new LogoTextureSource(this));
		ITexture promoTexture = new BitmapTexture(this.getTextureManager(), new PromoTextureSource(this));
		ITexture helpTexture = new BitmapTexture(this.getTextureManager(), new HelpTextureSource(this));
		ITexture menuTexture = new BitmapTexture(this.getTextureManager(), new MenuImageOpener(this));
		ITexture iconTexture = new BitmapTexture(this.getTextureManager(), new IconTextureSource(this));
		ITexture ufoTexture = new BitmapTexture(this.getTextureManager(), new UfoTextureSource(this));

		// Textures must be loaded before any sprite that uses them is drawn; the order of the load
		// calls does not matter.
		optionTexture.load();
		titleTexture.load();
		buttonTexture.load();
		roachTexture.load();
		panelTexture.load();
		bannerTexture.load();
		exitTexture.load();
		sideButtonTexture.load();
		logoTexture.load();
		promoTexture.load();
		helpTexture.load();
		menuTexture.load();
		iconTexture.load();
		ufoTexture.load();
		musicButtonTexture.load();

		// Regions do not follow the source class names. For example, flashRegion comes from the
		// MusicButtonTextureSource texture and bottomButtonRegion from UfoTextureSource.
		this.flashRegion = TextureRegionFactory.extractFromTexture(musicButtonTexture);
		this.panelRegion = TextureRegionFactory.extractFromTexture(optionTexture);
		this.exitButtonRegion = TextureRegionFactory.extractFromTexture(titleTexture);
		this.optionsButtonRegion = TextureRegionFactory.extractFromTexture(buttonTexture);
		this.gameBackgroundRegion = TextureRegionFactory.extractFromTexture(roachTexture);
		this.facebookButtonRegion = TextureRegionFactory.extractFromTexture(panelTexture);
		this.rateButtonRegion = TextureRegionFactory.extractFromTexture(bannerTexture);
		this.vkButtonRegion = TextureRegionFactory.extractFromTexture(exitTexture);
		this.backgroundRegion = TextureRegionFactory.extractFromTexture(sideButtonTexture);
		this.logoRegion = TextureRegionFactory.extractFromTexture(logoTexture);
		this.consentButtonRegion = TextureRegionFactory.extractFromTexture(promoTexture);
		this.bannerRegion = TextureRegionFactory.extractFromTexture(helpTexture);
		this.titleRegion = TextureRegionFactory.extractFromTexture(menuTexture);
		this.iconRegion = TextureRegionFactory.extractFromTexture(iconTexture);
		this.bottomButtonRegion = TextureRegionFactory.extractFromTexture(ufoTexture);
	}
	catch (IOException e) {
		Debug.e(e);
	}
		
		// A 1024x1024 atlas with premultiplied alpha, holding the animated sheet once the builder
		// below has packed it.
		textureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cockroachRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, this.getAssets(), "gfx/animatedcockroach.png");
		
		try {
			// Builder arguments are border spacing 0, spacing between sources 1 and padding 0.
			textureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			textureAtlas.load();
			// Splits the sheet into 4 columns by 4 rows, giving 16 frames indexed 0 to 15. The
			// running loop uses frames 0–6, the stopped loop 7–11 and the angry loop 12–14.
			cockroachTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this.getAssets(), "gfx/animatedcockroach.png", 4, 4);
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			// Music loops and starts as soon as resources load. If creation fails, music stays
			// null, which is why every later use checks it first.
			music = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfx/runsecond.mp3");
			music.setLooping(true);
			music.play();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
		}
	}

	@Override
	protected Scene onCreateScene() {
		// Cached for every sprite built below.
		vertexBufferObjectManager = this.getVertexBufferObjectManager();
		mainScene = new Scene();
		
		startHelper = new MenuController(this);
		startHelper.init();
		
		mainScene.setBackground(new Background(256, 256, 256));

		mainScene.setOnSceneTouchListener(new SceneTouchListener(this));

		// спрайт вспышки
		flashSprite = new UfoSprite(this, 0.0f, 0.0f, this.flashRegion, vertexBufferObjectManager);
		flashSprite.setSize(flashWidth, flashHeight);

		flashSprite.setRotationCenter(flashWidth / 2, flashHeight / 2);
		flashSprite.setVisible(false);
		mainScene.attachChild(flashSprite);

		flashSprite.setZIndex(2);

		// Z index 3 draws it above the background (1) and the flash (2) once sortChildren runs.
		cockroachSprite = new AnimatedUfoSprite(this, 0.0f, 0.0f, cockroachTiledRegion, vertexBufferObjectManager);
		cockroachSprite.setZIndex(3);
		mainScene.attachChild(cockroachSprite);
		// Seven frames, 0–6, at 25 ms each, forming a 175 ms loop that repeats forever.
		cockroachSprite.animate(new long[] { 25, 25, 25, 25, 25, 25, 25 }, 0, 6, true);
		cockroachSprite.setSize(spriteWidth, spriteHeight);
		// Registered so that touches on the sprite reach its own touch handler.
		mainScene.registerTouchArea(cockroachSprite);

		cockroachSprite.setRotationCenter(spriteWidth / 2, spriteHeight / 2);
		
		// On every engine update the handler moves the sprite by velocity × elapsed seconds. For
		// example, 400 px/s over 0.016 s moves it 6.4 px on each axis.
		physicsHandler = new PhysicsHandler(cockroachSprite);
		cockroachSprite.registerUpdateHandler(physicsHandler);
		physicsHandler.setVelocity(velocityX, velocityY);
		// Gives 45° for the starting 400,400 velocity.
		rotationDegrees = (float) Math.atan2(velocityY, velocityX);
		rotationDegrees = (float) (rotationDegrees * (180.0 / Math.PI));
		
		// A touch area that receives ACTION_DOWN keeps receiving the rest of that gesture, even
		// after the finger leaves it.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.registerUpdateHandler(new UpdateHandler(this));
		lastTouchTime = System.currentTimeMillis();

		// настройки датчика движения
	    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	    sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	    
		// The 336x200 panel is placed at (72, 300), which centers it in the 480x800 camera.
		menuPanel = new Sprite(0, 0, this.panelRegion, vertexBufferObjectManager);
		menuPanel.setSize(panelWidth, panelHeight);
		menuPanel.setPosition((screenWidth / 2) - (panelWidth / 2), (screenHeight / 2) - (panelHeight / 2));
		menuPanel.setAlpha(0.8f);
		mainScene.attachChild(menuPanel);

		exitButton = new StartSceneSprite(this, 0.0f, 0.0f, this.exitButtonRegion, vertexBufferObjectManager);
		exitButton.setSize(166, 68);

		// Panel-relative position: x = 252 − 56 − 20 = 176 and y = 100 − 50 + 45 = 95.
		exitButton.setPosition((3 * panelWidth / 4) - (panelWidth / 6) - 20, panelHeight / 2 - (panelHeight / 4) + 45);
		exitButton.setAlpha(0.8f);
		exitButton.setZIndex(3);
		// Attached to the panel rather than the scene, so it is drawn only while the panel is
		// visible. Its touch area is still registered on the scene, by setMenuVisible.
		menuPanel.attachChild(exitButton);

		optionsButton = new MoreGamesSprite(this, 0.0f, 0.0f, this.optionsButtonRegion, vertexBufferObjectManager);
		optionsButton.setSize(166, 68);

		// This is relative to the panel and gives x 84 - 56 - 15 = 13, the same y as the exit
		// button.
		optionsButton.setPosition((panelWidth / 4) - (panelWidth / 6) - 15, panelHeight / 2 - (panelHeight / 4) + 45);
		optionsButton.setAlpha(0.8f);
		optionsButton.setZIndex(3);
		menuPanel.attachChild(optionsButton);

		menuPanel.setZIndex(2);

		// Full-camera background at z 1, the lowest of all children.
		Sprite backgroundSprite = new Sprite(0, 0, screenWidth, screenHeight, this.gameBackgroundRegion, vertexBufferObjectManager);
		backgroundSprite.setZIndex(1);
		mainScene.attachChild(backgroundSprite);

		facebookButton = new FacebookSprite(this, 0.0f, 0.0f, this.facebookButtonRegion, vertexBufferObjectManager);
		facebookButton.setSize(50, 50);

		// Left column of 50x50 buttons, each placed 55 above the previous one: y 730, 675, 620,
		// then 565 and 510.
		facebookButton.setPosition(5, screenHeight - 50 - 20);
		facebookButton.setZIndex(3);
		mainScene.attachChild(facebookButton);

		rateButton = new RateAppSprite(this, 0.0f, 0.0f, this.rateButtonRegion, vertexBufferObjectManager);
		rateButton.setSize(50, 50);

		rateButton.setPosition(5, screenHeight - 100 - 25);
		rateButton.setZIndex(3);
		mainScene.attachChild(rateButton);

		vkButton = new VkSprite(this, 0.0f, 0.0f, this.vkButtonRegion, vertexBufferObjectManager);
		vkButton.setSize(50, 50);

		vkButton.setPosition(5, screenHeight - 150 - 30);
		vkButton.setZIndex(3);
		mainScene.attachChild(vkButton);

		// Uses the constructor that takes position and size together; y = 800 − 150 − 30 − 55 =
		// 565.
		consentButton = new ConsentSprite(this, 5, screenHeight - 150 - 30 - 55, 50, 50, this.consentButtonRegion, vertexBufferObjectManager);
		consentButton.setZIndex(3);
		mainScene.attachChild(consentButton);

		bottomButton = new ResumeSprite(this, 0.0f, 0.0f, this.bottomButtonRegion, vertexBufferObjectManager);
		bottomButton.setSize(50, 50);

		bottomButton.setPosition(5, screenHeight - 150 - 30 - 55 - 55);
		bottomButton.setZIndex(3);
		mainScene.attachChild(bottomButton);

		bannerSprite = new GameIconSprite(this, 0.0f, 0.0f, this.bannerRegion, vertexBufferObjectManager);
		bannerSprite.setSize(552, 138);

		// x = 480 − 552 + 138 = 66 and y = 800 − 138 − 30 = 632, so the right quarter of its 552
		// width extends past the camera edge, to 618.
		bannerSprite.setPosition(screenWidth - bannerSprite.getWidth() + bannerSprite.getWidth() / 4, screenHeight - bannerSprite.getHeight() - 30);
		bannerSprite.setZIndex(3);
		mainScene.attachChild(bannerSprite);

		// Placed relative to the banner: x = 240 − 175 = 65 and y = 632 − 30 = 602, with a size of
		// 400x50.
		titleSprite = new Sprite(screenWidth / 2f - 175, bannerSprite.getY() - 30, 400, 50, this.titleRegion, vertexBufferObjectManager);
		titleSprite.setZIndex(2);
		mainScene.attachChild(titleSprite);

		// Z indexes take effect only after this sort; children attached later without a sort are
		// drawn in attach order.
		mainScene.sortChildren();

		// Must come after every menu sprite exists, because it touches all of them. It hides the
		// menu and unregisters its touch areas; since visible is false, checkAdTimer is not
		// called.
		setMenuVisible(false);
		
		// Started only while no consent choice is stored, that is, while consentMode is 0.
		if(consentMode == 0) new UiDelayThread(this).start();
		return mainScene;
	}

	/**
	 * Stops the sprite in place and switches to frames 7–11 at 200 ms each. Setting motionEnabled
	 * to false is what lets onSensorChanged react to shakes.
	 */
	public final void pauseMovement() {
		motionEnabled = false;
		physicsHandler.setVelocity(0,0);
		if (music != null && music.isPlaying()) music.pause();
		cockroachSprite.stopAnimation(0);
		cockroachSprite.animate(new long[] { 200, 200, 200, 200, 200 }, 7, 11, true);
		// Records when the stop happened and clears angry mode, so each idle period starts calm.
		lastHitTime = System.currentTimeMillis();
		angryMode = false;
		// A value from 0 to 9 999 ms.
		nextChangeDelay = random.nextInt(10 * 1000);
	}
	
	/**
	 * Frames 12–14 at 250 ms each; the velocity is left unchanged.
	 */
	public final void playAngryAnimation() {
		cockroachSprite.stopAnimation(0);
		cockroachSprite.animate(new long[] { 250, 250, 250 }, 12, 14, true);
		angryMode = true;
	}

	public final void restartMovement() {
		lastTouchTime = System.currentTimeMillis();
		// Each component is drawn from 400 to 799 px/s, then each sign flips with even odds, for
		// example giving 523 and −611.
		velocityX = random.nextInt(speedRange) + 400;
		velocityY = random.nextInt(speedRange) + 400;
		if (random.nextInt(2) == 1) velocityX = -velocityX;
		if (random.nextInt(2) == 1) velocityY = -velocityY;

		physicsHandler.setVelocity(velocityX, velocityY);
		if (music != null && !music.isPlaying()) music.play();
		
		cockroachSprite.stopAnimation(0);
		cockroachSprite.animate(new long[] { 25, 25, 25, 25, 25, 25, 25 }, 0, 6, true);
		// Because the components are signed, the heading covers all four quadrants; for example,
		// atan2(600, −500) ≈ 129.8°.
		rotationDegrees = (float) Math.atan2(velocityY, velocityX);
		rotationDegrees = (float) (rotationDegrees * (180.0 / Math.PI));
		// A value from 0 to 14 999 ms.
		nextChangeDelay = random.nextInt(15 * 1000);
		// Once this is true, onSensorChanged ignores readings until the next pauseMovement.
		motionEnabled = true;
	}
	
	@Override
    public void onResume()
    {
		super.onResume();
        paused = false;
        
        // Null until onCreateScene has run, so an onResume that comes before the scene exists
        // skips registration.
        if(sensorManager != null) sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

    	// Music resumes only while the sprite is moving; a stopped sprite keeps it paused.
    	if (music != null && motionEnabled && !music.isPlaying()) music.play();
    }
    
	@Override
	public void onPause() {
		super.onPause();
        paused = true;

        // Stops sensor callbacks while the activity is in the background.
        if(sensorManager != null) sensorManager.unregisterListener(this);
        
        if (music != null && music.isPlaying()) music.pause();
	}
	
	@Override
    public void onSensorChanged(SensorEvent event) {
		// Readings count only while the sprite is stopped.
		if(!motionEnabled) {
			float x = event.values[0];
	        float y = event.values[1];
	        float z = event.values[2];
	        // The first reading after startup only sets the baseline.
	        if (!sensorInitialized) {
	            lastX = x;
	            lastY = y;
	            lastZ = z;
	            sensorInitialized = true;
	            
	            return;
	        }
	        float deltaX = Math.abs(lastX - x);
	        float deltaY = Math.abs(lastY - y);
	        float deltaZ = Math.abs(lastZ - z);
	        // A change of more than 0.8 m/s² on any axis between consecutive readings restarts the
	        // sprite; for example, x going from 0.1 to 1.0 is a delta of 0.9.
	        if (deltaX > sensorThreshold || deltaY > sensorThreshold || deltaZ > sensorThreshold) {
        		restartMovement();
	        }
	        // The baseline advances on every reading, so slow tilting in small steps never adds up
	        // to a shake.
	        lastX = x;
	        lastY = y;
	        lastZ = z;
		}
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    
	public final void showInterstitial()
	{
		try {
			// Nothing is shown while the activity is paused.
			if (paused) return;
			// When the menu controller reports an ad as ready, that ad takes priority over the
			// AppBrain interstitial. Any exception is dropped.
			if (startHelper != null && startHelper.adReady) {
				startHelper.showAd();
				return;
			}
			if(interstitialAds != null) interstitialAds.show(this);
		} catch (Exception e) { }
	}
	
	private void checkAdTimer() {
		sessionCount++;
		long currentTime = System.currentTimeMillis();
		long timeDifference = currentTime - lastAdTime;
		// lastAdTime is not changed here; with the 30 s interval, an opening 29 s after it starts
		// nothing.
		if(sessionCount > 0) if (timeDifference >= adIntervalMillis) {
			// The thread receives the time of this check.
			new AdThread(this, currentTime).start();
		}
	}
	
	public final void showGameScene() {
		// Does nothing until the engine exists.
		if (mEngine == null) return;
		currentSceneName = gameSceneName;
		mEngine.setScene(mainScene);
	}
	
	// метод для показа и скрытия меню
	private void setMenuVisible(boolean visible) {
		// Logs the requested state under the MYLOG tag.
		Log.d("MYLOG", Boolean.toString(visible));
		// меняем видимость игрового меню
		menuPanel.setVisible(visible);

		facebookButton.setVisible(visible);
		
		rateButton.setVisible(visible);
		
		vkButton.setVisible(visible);
		
		consentButton.setVisible(visible);
		
		bannerSprite.setVisible(visible);
		
		titleSprite.setVisible(visible);
		
		bottomButton.setVisible(visible);
		
		// When flashEnabled is false, the flash stays hidden in both states.
		if (flashEnabled) flashSprite.setVisible(!visible);
		
		// The running sprite is shown only while the menu is closed.
		cockroachSprite.setVisible(!visible);
		// если меню открывается
		if (visible) {
			// Every opening counts toward the ad timer.
			checkAdTimer();
			// Menu buttons get touch areas only while the menu is visible, so hidden buttons do
			// not catch taps meant for the game.
			mainScene.registerTouchArea(exitButton);
			mainScene.registerTouchArea(optionsButton);
			mainScene.registerTouchArea(facebookButton);
			mainScene.registerTouchArea(rateButton);
			mainScene.registerTouchArea(vkButton);
			mainScene.registerTouchArea(consentButton);
			mainScene.registerTouchArea(bannerSprite);
			mainScene.registerTouchArea(bottomButton);
			// While the menu is open, the music is silenced rather than paused; the volume returns
			// to 1 when the menu closes.
			if (music != null) music.setVolume(0);
		}
		else {
			mainScene.unregisterTouchArea(exitButton);
			mainScene.unregisterTouchArea(optionsButton);
			mainScene.unregisterTouchArea(facebookButton);
			mainScene.unregisterTouchArea(rateButton);
			mainScene.unregisterTouchArea(vkButton);
			mainScene.unregisterTouchArea(consentButton);
			mainScene.unregisterTouchArea(bannerSprite);
			mainScene.unregisterTouchArea(bottomButton);
			if (music != null) music.setVolume(1);
		}
	}
	
    @Override
    public void onBackPressed()
    {
    	// In the game scene, back toggles the menu and never leaves the activity; exceptions from
    	// the toggle are dropped.
    	if (currentSceneName.equals(gameSceneName))
    	{	
    		try {
				if (menuPanel != null && menuPanel.isVisible()) {
					setMenuVisible(false);
					return;
				}
				else {
					setMenuVisible(true);
				}
    		}
    		catch (Exception e) { }
      		return;
    	}
    	// The promo and start scenes use the default back behavior, which finishes the activity.
    	// Any other scene name ignores back.
    	if (currentSceneName.equals(promoSceneName)) {
    		super.onBackPressed();
    		return;
    	}
    	if (currentSceneName.equals(startSceneName)) {
    		super.onBackPressed();
    		return;
    	}
    }
    
    final void saveConsentMode() {
    	// Preferences are fetched again on each save. commit writes synchronously, so the value is
    	// on disk before onDestroy continues.
    	preferences = getPreferences(MODE_PRIVATE);
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putInt("consentMode", consentMode);
        editor.commit();
    }
    
    @Override
    public void onDestroy() 
    {	
        // Saved before super, so the current consent choice is persisted on every destroy.
        saveConsentMode();
    	super.onDestroy();
    }
    
    public static void logDebug(String message)
    {
    	Log.d("MYLOG", message);
    }
    
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network also counts as available; with no active network the result is
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Firebase analytics is created only when consentMode is above 0. Otherwise the field
    	// stays null and the first block of trackEvent fails silently.
    	if(consentMode > 0) firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    	// The privacy thread starts on every create, whatever the consent state.
    	new PrivacyThread(this).start();
		// инициализируем рекламу appbrain
		try {
			// AppBrain is set up only from API 10 onward. Any failure leaves interstitialAds null,
			// which showInterstitial checks for.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				AppBrain.init(this);
				// получаем объект прорисовки interstitial app brain рекламы
				interstitialAds = InterstitialBuilder.create();
				// задаем обработчик
				interstitialAds.setListener(new AdsListener(this));
			}
		} catch (final Exception e) {	
		}
		((MyApplication) getApplication()).getTracker(TrackerId.APP_TRACKER);
	}

	@Override 
    protected void onStart() {
        super.onStart();
        // Tells Google Analytics that this activity has started; onStop reports the matching stop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
	
	// Stop Google Analytics activity reporting
	@Override 
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

	// отправка события в Firebase и Google Analytics
    public final void trackEvent(String category, String screenName) {
    	try {
    		// Firebase part: the event name and the value are lowercased, with spaces turned into
    		// underscores, so "Main Menu" becomes "main_menu".
    		Bundle bundle = new Bundle();
    		bundle.putString("content_type", "");
			bundle.putString("value", screenName.replace(" ", "_").toLowerCase());
			firebaseAnalytics.logEvent(category.replace(" ", "_").toLowerCase(), bundle); 
        } catch (Exception e) {  }
    	// A separate try, so a Firebase failure does not block the Google Analytics hit.
    	try {
			// Get tracker.
			Tracker t = ((MyApplication) getApplication()).getTracker(
					TrackerId.APP_TRACKER);
			// Build and send an Event.
			HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
			// The category is always "UFO"; the raw category becomes the action and the raw screen
			// name becomes the label.
			eventBuilder.set("&ec", "UFO");
			eventBuilder.set("&ea", category);
			eventBuilder.set("&el", screenName);
			t.send(eventBuilder.build());
		} catch (Exception e) {  }
    }
    
    @Override
    public synchronized void onResumeGame() 
    {
  	  // Skips resuming while the engine has not been created.
  	  if (mEngine == null) return;
  	  super.onResumeGame();
    }
    
    public final void showConsentDialog()
    {
    	// The holder carries the activity and, once create runs below, the dialog, for the click
    	// listeners built here.
    	ConsentDialogHolder holder = new ConsentDialogHolder(this);
    	// формируем диалоговое окно
		AlertDialog.Builder builder = new AlertDialog.Builder(holder.mainActivity.activity);
		builder.setTitle(R.string.information);
		// The scroll view wraps a vertical layout, so long text scrolls inside the dialog.
		ScrollView scrollView = new ScrollView(holder.mainActivity.getApplicationContext());
		LinearLayout linearLayout = new LinearLayout(holder.mainActivity.getApplicationContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);

	    scrollView.addView(linearLayout);
		// создаем вью
		TextView consentTextView = new TextView(holder.mainActivity.activity);
  		consentTextView.setText(R.string.description);
		linearLayout.addView(consentTextView);
		TextView adsStatusTextView = new TextView(holder.mainActivity.activity);
		// consentMode 1 shows personalized; every other value, including 0, shows
		// non-personalized.
		if(holder.mainActivity.consentMode == 1) {
			adsStatusTextView.setText("\n" + holder.mainActivity.getResources().getString(R.string.ads_status) + ": " + holder.mainActivity.getResources().getString(R.string.personalized));
		}
		else {
			adsStatusTextView.setText("\n" + holder.mainActivity.getResources().getString(R.string.ads_status) + ": " + holder.mainActivity.getResources().getString(R.string.non_personalized));
		}
		linearLayout.addView(adsStatusTextView);
		// ссылка для отзыва согласия
		TextView removeLinkTextView = new TextView(holder.mainActivity.activity);
    	// задаем стиль и форматируем подчеркнутый линк
        SpannableString content = new SpannableString("\nWithdraw Consent");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        removeLinkTextView.setText(content);
        // задаем обработчик для линка
        removeLinkTextView.setOnClickListener(new WithdrawConsentListener(holder));
		// Exactly one of the withdraw and give links is added, chosen by the same consentMode
		// test.
		if(holder.mainActivity.consentMode == 1) linearLayout.addView(removeLinkTextView);
		
		// ссылка для выдачи согласия
		TextView giveConsentTextView = new TextView(holder.mainActivity.activity);
    	// задаем стиль и форматируем подчеркнутый линк
        SpannableString content1 = new SpannableString("\nGive Consent");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        giveConsentTextView.setText(content1);
        // задаем обработчик для линка
        giveConsentTextView.setOnClickListener(new GiveConsentListener(holder));
		if(holder.mainActivity.consentMode != 1) linearLayout.addView(giveConsentTextView);
		
		TextView privatePolicyTextView = new TextView(holder.mainActivity.activity);
    	// задаем стиль и форматируем подчеркнутый линк
        SpannableString content2 = new SpannableString("\nPrivacy Policy");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        privatePolicyTextView.setText(content2);
        // задаем обработчик для линка
        privatePolicyTextView.setOnClickListener(new PrivacyPolicyListener(holder));
		// The privacy policy and EULA links are always shown.
		linearLayout.addView(privatePolicyTextView);
		
		TextView eulaTextView = new TextView(holder.mainActivity.activity);
    	// задаем стиль и форматируем подчеркнутый линк
        SpannableString content3 = new SpannableString("EULA");
        content3.setSpan(new UnderlineSpan(), 0, content3.length(), 0);
        eulaTextView.setText(content3);
        // задаем обработчик для линка
        eulaTextView.setOnClickListener(new EulaListener(holder));
		linearLayout.addView(eulaTextView);
		
		builder.setView(scrollView);
		builder.setPositiveButton(
				"OK",
				new OkListener(holder));      
		// holder.dialog is set only after all listeners are built, so a listener must read it from
		// the holder at click time.
		holder.dialog = builder.create();
		holder.dialog.show();
    }
    
    public final void startConsentCheck()
    {
    	// Each call runs the consent check on a new thread.
    	new ConsentThread(this).start();
    }
    
    public final void saveConsentResult(String consentOptions) {
    	try 
    	{
	    	preferences = getPreferences(MODE_PRIVATE);
	    	SharedPreferences.Editor editor = preferences.edit();
	    	
	    	// Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so
	    	// 9:05:07 is stored as "9:5:7".
	    	Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);

	    	// Stores one string under consentResult: the consent texts, the offered options, the
	    	// chosen option, then the day.month.year and time of the choice. Any failure skips the
	    	// save silently.
	    	editor.putString("consentResult", "Consent_text: " + getResources().getString(R.string.consent_text) + " " + getResources().getString(R.string.if_you_are_under) + " " + getResources().getString(R.string.if_you_dont_want) + " " + getResources().getString(R.string.you_will_still) + " Consent_options: I accept / " + getResources().getString(R.string.if_you_are_under) + " / " + getResources().getString(R.string.if_you_dont_want) + " Chosen_option: " + consentOptions + " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year) + " Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(minute) + ":" + Integer.toString(second));
	        editor.commit();
    	} catch (Exception e) { }
    }
}
