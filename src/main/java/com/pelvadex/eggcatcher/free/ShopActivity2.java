/*
 * Shop screen on AndEngine's BaseGameActivity. onLoadEngine sets a 600 by 1000 portrait camera,
 * and onSetContentView wraps the render surface and a bottom banner in a FrameLayout.
 * onLoadResources loads the shop textures and a font, and onLoadScene places five buy buttons, an
 * OK button and the coin count. Every button class receives this activity, and messageHandler is a
 * ShopHandler bound to it. Five purchased-badge sprites are also built with the scene, all at x
 * 110.
 */
package com.pelvadex.eggcatcher.free;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import com.pelvadex.eggcatcher.core.GameParameters;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ShopActivity2 extends BaseGameActivity{
	Scene scene;
	private Camera camera;
	Handler messageHandler = new ShopHandler(this);
	private BitmapTextureAtlas spriteAtlas;
	private BitmapTextureAtlas backgroundAtlas;
	private TextureRegion backgroundRegion;
	private TiledTextureRegion buyRegion;
	private TiledTextureRegion okRegion;
	private TextureRegion purchasedRegion;
	AnimatedSprite buttonOne;
	AnimatedSprite buttonTwo;
	AnimatedSprite buttonThree;
	AnimatedSprite buttonFour;
	AnimatedSprite buttonFive;
	AnimatedSprite okButton;
	Sprite badge1;
	Sprite badge2;
	Sprite badge3;
	Sprite badge4;
	Sprite badge5;
	/**
	 * Yellow text showing the coin total, created in onLoadScene.
	 */
	ChangeableText coinsText;
	private Font font;
	private BitmapTextureAtlas fontAtlas;
	FrameLayout adContainer;
	final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		/**
		 * Same as HomeActivity.addAdView: index 0 is the render surface, so any banner at index 1
		 * is removed before the new one is added, which keeps at most one.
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
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onLoadComplete() {
		
	}

	@Override
	public Engine onLoadEngine() {
		// Camera in 600 by 1000 units, which the positions in onLoadScene use. No music option is
		// set, and this screen loads no music.
		this.camera = new Camera(0, 0, 600,1000);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(600,1000), camera);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		// The sprite atlas is 1024 by 512. buy.png sits at y 1, ok.png at y 100 and purchased.png
		// at y 200, and the first two are each cut into two tiles across one row.
		this.spriteAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.backgroundRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundAtlas, this, "shopbg.png", 0, 0);
		this.buyRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.spriteAtlas, this, "buy.png", 0, 1, 2, 1);
		this.okRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.spriteAtlas, this, "ok.png", 0, 100, 2, 1);
		this.purchasedRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.spriteAtlas, this, "purchased.png", 0, 200);
		this.mEngine.getTextureManager().loadTextures(this.spriteAtlas, backgroundAtlas);
		
		// The font gets its own 256 by 256 atlas: bold default typeface, size 36, antialiased,
		// yellow. It must be loaded both as a texture and through the font manager before the
		// ChangeableText can draw it.
		this.fontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font = new Font(this.fontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 36, true, Color.YELLOW);
		this.mEngine.getTextureManager().loadTexture(fontAtlas);
		this.mEngine.getFontManager().loadFont(this.font);
	}

	@Override
	public Scene onLoadScene() {
		this.scene = new Scene();
		this.scene.setBackground(new SpriteBackground(new Sprite(0,0,600,1000,this.backgroundRegion)));
		// buttonOne uses buyRegion itself and each later buy button gets a deep copy. An
		// AnimatedSprite keeps its current tile in its region, so one shared region would change
		// every buy button's tile together.
		this.buttonOne = new ShopItem1Sprite(this, this.buyRegion);
		this.scene.registerTouchArea(this.buttonOne);
		this.scene.attachChild(this.buttonOne);
		this.buttonTwo = new ShopItem2Sprite(this, this.buyRegion.deepCopy());
		this.scene.registerTouchArea(this.buttonTwo);
		this.scene.attachChild(this.buttonTwo);
		this.buttonThree = new ShopItem3Sprite(this, this.buyRegion.deepCopy());
		this.scene.registerTouchArea(this.buttonThree);
		this.scene.attachChild(this.buttonThree);
		this.buttonFour = new ShopItem4Sprite(this, this.buyRegion.deepCopy());
		this.scene.registerTouchArea(this.buttonFour);
		this.scene.attachChild(this.buttonFour);
		this.buttonFive = new ShopItem5Sprite(this, (this.buyRegion).deepCopy());
		this.scene.registerTouchArea(this.buttonFive);
		this.scene.attachChild(this.buttonFive);
		// The OK button is the only user of okRegion, so it needs no copy.
		this.okButton = new ShopItem6Sprite(this, this.okRegion);
		this.scene.registerTouchArea(this.okButton);
		this.scene.attachChild(this.okButton);
		// The coin count comes from GameParameters.getCoins() when the scene is built.
		this.coinsText = new ChangeableText(280, 800, this.font, "" + GameParameters.getCoins());
		this.scene.attachChild(this.coinsText);
		// Each badge gets its own copy of purchasedRegion, at y 175, 275, 420, 540 and 650. This
		// method neither attaches nor registers them, so they are not drawn until they are added
		// to the scene.
		this.badge1 = new Sprite(110, 175, this.purchasedRegion.deepCopy());
		this.badge2 = new Sprite(110, 275, this.purchasedRegion.deepCopy());
		this.badge3 = new Sprite(110, 420, this.purchasedRegion.deepCopy());
		this.badge4 = new Sprite(110, 540, this.purchasedRegion.deepCopy());
		this.badge5 = new Sprite(110, 650, this.purchasedRegion.deepCopy());
		return this.scene;
	}
	
	@Override
	protected void onSetContentView() {
		// Same layout as HomeActivity: the surface is child 0, the banner is added after it, and
		// black shows behind the ratio bars.
		adContainer = new FrameLayout(this);
		final FrameLayout.LayoutParams surfaceLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER);
		final FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		adContainer.addView(this.mRenderSurfaceView, surfaceLayoutParams);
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
