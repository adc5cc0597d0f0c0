/*
 * Shows a stage intro screen: a 600x1000 portrait AndEngine scene with a background image, the
 * current stage and target score in bold yellow text, and an ad banner at the bottom.
 * BaseGameActivity calls onLoadEngine and onSetContentView before onLoadResources and onLoadScene,
 * so the camera, atlases and font exist before the scene uses them. Both timed steps go through
 * StageHandler. Message 121, sent when the content view is set, adds the banner. Message 100, sent
 * 3000 ms after the scene loads, opens MainActivity and ends this screen.
 */
package com.pelvadex.eggcatcher.free;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class StageActivity2 extends BaseGameActivity {

	/**
	 * 256x256 atlas into which the font draws its glyphs; it must be loaded before text is shown.
	 */
	private BitmapTextureAtlas fontAtlas;
	/**
	 * 1024x1024 atlas that holds goalbg.png placed at its origin.
	 */
	private BitmapTextureAtlas backgroundAtlas;

	private Scene scene;
	private TextureRegion backgroundRegion;
	private Font font;
	/**
	 * Fixed 600x1000 view; every position in onLoadScene is in this coordinate space.
	 */
	private Camera camera;
	/**
	 * Root view. Child 0 is the render surface and child 1, once showAd runs, is the banner.
	 */
	FrameLayout adContainer;

	/**
	 * Keeps the banner at its own size, pinned to the bottom and centered horizontally.
	 */
	final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT,
		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}

	/**
	 * StageHandler tied to this activity. It is created on the main thread, so its messages run
	 * there.
	 */
	Handler handler = new StageHandler(this);

	@Override
	public Engine onLoadEngine() {
		// Camera spans 600x1000 world units starting at (0, 0).
		this.camera = new Camera(0, 0, 600f, 1000f);
		// true requests full screen. RatioResolutionPolicy keeps the 3:5 ratio on any screen, and
		// the black container shows around it.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(600f, 1000f), this.camera);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		// Asset names below are looked up under assets/images/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");

		this.backgroundAtlas = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundAtlas, this, "goalbg.png", 0,0);

		this.fontAtlas = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Default typeface in bold at size 48, antialiased, colored yellow.
		this.font = new Font(this.fontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.YELLOW);

		// The atlases and font are handed to the engine's managers here, before onLoadScene builds
		// entities that draw from them.
		this.mEngine.getTextureManager().loadTexture(this.fontAtlas);
		this.mEngine.getFontManager().loadFont(this.font);
		this.mEngine.getTextureManager().loadTextures(this.backgroundAtlas);
	}

	@Override
	public Scene onLoadScene() {
		this.scene = new Scene();
		// Background sprite stretched over the whole 600x1000 camera area.
		this.scene.setBackground(new SpriteBackground(new Sprite(0,0,600,1000,this.backgroundRegion)));
		// Plain Text fixed at (255, 480); the stage number is read once and not refreshed on this
		// screen.
		Text stageText = new Text(255,480,this.font, GameParameters.getStage()+"");
		this.scene.attachChild(stageText);
		// Sized for at most 5 characters, for example a target score up to 99999.
		ChangeableText score = new ChangeableText(255, 730, this.font, GameParameters.getTargetScore()+"", 5);
		this.scene.attachChild(score);
		
		// After 3000 ms, what 100 reaches StageHandler's default branch, which opens MainActivity
		// and finishes this activity, unless onDestroy removed it when the screen was left first.
		handler.sendEmptyMessageDelayed(100, 3000);
		return this.scene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		handler.removeMessages(100);
		super.onDestroy();
	}


	@Override
	protected void onSetContentView() {

		// Built first so that both the render surface and, later, the banner can be placed in it.
		this.adContainer = new FrameLayout(this);

		final FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.FILL_PARENT,
			FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

		final FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.FILL_PARENT,
			FrameLayout.LayoutParams.FILL_PARENT);

		// The engine renders into this surface, which fills the container and stays at index 0.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		this.adContainer.addView(this.mRenderSurfaceView, surfaceLayoutParams);
		this.adContainer.setBackgroundColor(Color.BLACK);
		setContentView(this.adContainer, containerLayoutParams);
		// showAd runs later from StageHandler on the main thread, after onSetContentView has
		// returned.
		handler.sendEmptyMessage(121);
	}

	/**
	 * Creates a banner AdView, requests an ad, and puts the banner at index 1 of adContainer,
	 * replacing any earlier banner so that repeated calls keep only one.
	 */
	final void showAd() {
		final AdView adMobAdView = new AdView(this, AdSize.BANNER, "ADMOB_PUBLISHER_ID");
		adMobAdView.refreshDrawableState();
		adMobAdView.setVisibility(View.VISIBLE);

		adMobAdView.loadAd(new AdRequest());

		/* Add AdMobs view to the layout. */
		if(this.adContainer.getChildAt(1) != null) {
			this.adContainer.removeViewAt(1);
		}
		this.adContainer.addView(adMobAdView, this.adLayoutParams);
	}

}
