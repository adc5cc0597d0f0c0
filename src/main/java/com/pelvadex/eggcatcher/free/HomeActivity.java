/*
 * Main menu activity built on AndEngine's BaseGameActivity, which calls onLoadEngine,
 * onSetContentView, onLoadResources and onLoadScene in that order to build the engine, the view,
 * the textures and music, and the scene. The content view is a FrameLayout with the render surface
 * as child 0 and a banner AdView as child 1. onResume syncs the music and the sound button with
 * SettingsHelper. It may also send message 112, the same id as the rate dialog, to HomeHandler.
 * Dialogs 111, 202 and 112 are built in onCreateDialog, and the back key opens 202.
 */
package com.pelvadex.eggcatcher.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.belmetix.mobile.webview.sdk.SdkManager;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.greystripe.android.sdk.GSSDK;
import com.tapjoy.TapjoyConnect;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Main menu screen. It plays looping music and shows the play, dashboard, more and sound buttons on a
 * 600x1000 portrait scene, with a banner along the bottom.
 */
public class HomeActivity extends BaseGameActivity{
	Music music;
	/**
	 * Handler bound to this activity; onResume sends it message 112 after a one-second delay.
	 */
	Handler messageHandler = new HomeHandler(this);
	private BitmapTextureAtlas spriteAtlas;
	FrameLayout adContainer;
	/**
	 * Shared by every addAdView call: the banner sizes to its content and sits at the bottom
	 * centre of adContainer, over the render surface.
	 */
	final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	private BitmapTextureAtlas backgroundAtlas;
	private TextureRegion backgroundRegion;
	private Camera camera;
	private Scene scene;
	AnimatedSprite playButton;
	AnimatedSprite dashboardButton;
	AnimatedSprite moreButton;
	AnimatedSprite soundButton;
	private TiledTextureRegion playRegion;
	private TiledTextureRegion dashboardRegion;
	private TiledTextureRegion moreRegion;
	private TiledTextureRegion soundRegion;
	/**
	 * Set in onLoadScene from the default shared preferences; the rating check in onResume reads a
	 * separate preferences file named game_sett_new.
	 */
	SharedPreferences preferences;
	/**
	 * Interstitial SDK instance created in onCreate; onActivityResult calls it, so it must be set
	 * before any result comes back.
	 */
	private GSSDK gsSdk;


	/**
	 * Builds a fresh banner and puts it at index 1 of adContainer. Index 0 holds the render
	 * surface added in onSetContentView, so any banner already at index 1 is removed first, and
	 * repeated calls replace the banner instead of stacking them. adContainer must already exist.
	 */
	final void addAdView() {
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest());
		if(adContainer.getChildAt(1) != null)
			adContainer.removeViewAt(1);
		adContainer.addView(adView, this.adLayoutParams);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each time an activity started from here returns, an interstitial is shown if one has
		// finished loading; otherwise nothing extra happens.
		if(this.gsSdk.isAdReady())
			this.gsSdk.displayAd(this);
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onBackPressed() {
		// Back opens the remove-ads dialog 202, whose negative button is labelled exit and handled
		// by HomeExitListener, instead of finishing the activity directly.
		super.showDialog(202);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Ids: 111 asks to quit, with yes and more-games buttons; 202 offers the pro version or
		// exit; 112 asks for a rating, and RestartDialogListener handles its cancel button.
		// Unknown ids go to the base class. showDialog caches the dialog it creates for each id,
		// so each builder runs once per id.
		switch (id) {
		case 111:
			dialog = new AlertDialog.Builder(HomeActivity.this)
					.setTitle(
							super.getString(R.string.str_areYouSure))
					.setMessage(
							super
									.getString(R.string.str_doYouReallyWantToQuit))
					.setPositiveButton(
							super.getString(R.string.str_yes),
							new ExitDialogListener(
									HomeActivity.this))
					.setNegativeButton(
							super.getString(R.string.str_moreGames),
							new MoreGamesListener(
									HomeActivity.this)).create();
			break;

		case 202:
			dialog = new AlertDialog.Builder(HomeActivity.this)
					.setTitle(
							super
									.getString(R.string.str_dialogRemoveAdsTitle))
					.setMessage(
							super
									.getString(R.string.str_dialogRemoveAdsBody))
					.setPositiveButton(
							super
									.getString(R.string.str_getPro),
							new GetProListener(
									HomeActivity.this))
					.setNegativeButton(
							super
									.getString(R.string.str_exit),
							new HomeExitListener(
									HomeActivity.this)).create();
			break;
		case 112:
			dialog = new AlertDialog.Builder(HomeActivity.this)
			.setTitle("Rate us")
					.setMessage("Like Egg Catcher?\nPlease rate us and support the development. Receive free updates.")
					.setPositiveButton(
							"Rate us",
							new RateAppListener(
									HomeActivity.this))
					.setNegativeButton(
							"Cancel",
							new RestartDialogListener(
									HomeActivity.this))
					.create();
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}


	@Override
	public void onLoadComplete() {
		
	}

	@Override
	public Engine onLoadEngine() {
		// The camera covers a 600 by 1000 world, and every position in onLoadResources and
		// onLoadScene is in these units.
		this.camera = new Camera(0, 0, 600,1000);
		// RatioResolutionPolicy keeps the 3:5 aspect ratio and leaves bars that show adContainer's
		// black background. setNeedsMusic(true) creates the music manager that onLoadResources
		// asks for; without it getMusicManager throws.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(600,1000), camera).setNeedsMusic(true);
		
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		this.spriteAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundAtlas, this, "mainmenubg.png", 0, 0);
		// Each button image is cut into two columns and one row, giving tiles 0 and 1. Tile 1 is
		// the sound-off look for the sound button, as onResume shows. The images are stacked down
		// the atlas at y 1, 240, 440 and 650, so each one must fit in its gap or it overlaps the
		// next.
		this.playRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.spriteAtlas, this, "play.png", 0, 1, 2, 1);
		this.dashboardRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.spriteAtlas, this, "of.png", 0, 240, 2, 1);
		this.moreRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.spriteAtlas, this, "more.png", 0, 440, 2, 1);
		this.soundRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.spriteAtlas, this, "sound.png", 0, 650, 2, 1);
		// Both atlases must be loaded into the texture manager before the regions are drawn.
		this.mEngine.getTextureManager().loadTextures(this.spriteAtlas, backgroundAtlas);
		
		MusicFactory.setAssetBasePath("sounds/");
		// If the music asset fails to load, the error is logged and music stays null, which is why
		// every later use checks for null.
		try {
			this.music = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "musbg.ogg");
			this.music.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
	}

	@Override
	public Scene onLoadScene() {
		this.scene = new Scene();
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.scene.setBackground(new SpriteBackground(new Sprite(0,0,600,1000,this.backgroundRegion)));
		this.playButton = new StageButtonSprite(this, this.playRegion);
		this.dashboardButton = new DashboardButtonSprite(this, this.dashboardRegion);
		this.moreButton = new BottomButtonSprite(this, this.moreRegion);
		// The value passed is 600 minus the tile width minus 5. With a 100-wide tile that gives
		// 495, the left edge that leaves 5 units to the right side of the 600-wide camera.
		this.soundButton = new HomeSoundToggleSprite(this, 600 - this.soundRegion.getTileWidth() - 5, this.soundRegion);
		// Only registered touch areas receive scene touches; attaching a sprite only draws it.
		this.scene.registerTouchArea(this.soundButton);
		this.scene.attachChild(this.soundButton);
		this.scene.attachChild(this.playButton);
		this.scene.attachChild(this.dashboardButton);
		this.scene.attachChild(this.moreButton);
		this.scene.registerTouchArea(this.playButton);
		this.scene.registerTouchArea(this.dashboardButton);
		this.scene.registerTouchArea(this.moreButton);

		// Music starts here only when sound is enabled and the asset loaded.
		if(SettingsHelper.isSoundEnabled(this)){
			if(this.music != null){
				this.music.play();
			}
		}
		
		return this.scene;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY");
		SdkManager.getInstance(getApplication()).j();
		this.gsSdk = GSSDK.initialize(getApplicationContext(), "YOUR_GREYSTRIPE_APP_ID");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		// Pausing here stops the music while another screen is showing; onResume decides whether
		// it resumes.
		if(this.music != null){
			this.music.pause();
		}
		super.onPause();
	}


	@Override
	protected void onResume() {
		if(SettingsHelper.isSoundEnabled(this)){
			if(this.music != null){
				this.music.resume();
			}
		}else{
			if(this.music != null){
				this.music.pause();
			}
		}
		// Ask for a rating on every fifth game count until the app has been rated
		SharedPreferences sharedPrefs = this.getSharedPreferences("game_sett_new", Context.MODE_PRIVATE);
		if(!sharedPrefs.getBoolean("app_rated", false))
			if(SettingsHelper.getGameCount(this) != 0 && SettingsHelper.getGameCount(this) % 5 == 0){
				Message msg = messageHandler.obtainMessage(112);
				messageHandler.sendMessageDelayed(msg, 1000);
			}
		// soundButton is null until onLoadScene runs, hence the checks. Tile 1 marks sound off and
		// tile 0 sound on, so the button matches a setting that another screen may have changed.
		if(!SettingsHelper.isSoundEnabled(this) && this.soundButton != null)
			this.soundButton.setCurrentTileIndex(1);
		else if(this.soundButton != null)
			this.soundButton.setCurrentTileIndex(0);
		super.onResume();
	}


	@Override
	protected void onSetContentView() {
		// Replaces the base class's default content view so a banner can overlay the game surface.
		adContainer = new FrameLayout(this);
		final FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER);
		final FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The render surface must be added before addAdView runs, because that method relies on it
		// being child 0.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		adContainer.addView(this.mRenderSurfaceView, surfaceLayoutParams);
		// Black fills any bars left by the ratio policy.
		adContainer.setBackgroundColor(Color.BLACK);
		addAdView();
		this.setContentView(adContainer, containerLayoutParams);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
