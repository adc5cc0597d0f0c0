/*
 * Runs one stage of a falling-egg game on AndEngine, with a portrait camera of 600 by 1000. The
 * engine calls onLoadEngine, then onLoadResources, then onLoadScene, in that order.
 * onLoadResources puts each image in its own atlas and registers most regions in TextureRegions
 * under integer keys, and other sprite classes later look them up by those keys. onLoadScene
 * builds the play scene, starts the egg timer and builds the pause, game-over and tips overlays.
 * Score, coins, stage, lives and the mute state live in the static GameParameters; best score and
 * mute also go to the default SharedPreferences. Touches move the basket between the columns at x
 * 75, 225, 375 and 525, and taps on bonus eggs add coins or a life.
 */
package com.pelvadex.eggcatcher.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.pelvadex.eggcatcher.core.GameParameters;
import com.pelvadex.eggcatcher.core.TextureRegions;
import com.pelvadex.eggcatcher.sprites.AttachChildRunnable;
import com.pelvadex.eggcatcher.sprites.Basket;
import com.pelvadex.eggcatcher.sprites.BonusEgg;
import com.pelvadex.eggcatcher.sprites.BonusSplashSprite;
import com.pelvadex.eggcatcher.sprites.Egg;
import com.pelvadex.eggcatcher.sprites.SpinningEggSprite;

import java.util.ArrayList;
import java.util.Timer;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Registers itself as both listeners on gameScene in onLoadScene. The area callback casts every
 * touched area to BonusEgg, so only BonusEgg instances should be registered as touch areas on
 * gameScene; any other type throws a ClassCastException that is caught and logged.
 */
public class MainActivity extends BaseGameActivity implements IOnAreaTouchListener, IOnSceneTouchListener {
	private Camera camera;
	/**
	 * The heart sprites, in the order they were added, so the last element is the leftmost heart.
	 * addHearts fills it with five entries, and a life bonus in onAreaTouched appends one more to
	 * the left of the last.
	 */
	public ArrayList lifeSprites;
	
	/**
	 * Each region is filled in onLoadResources from an atlas of its own and then registered in
	 * TextureRegions under a fixed key, for example 14 to 18 for the bonus splashes and 21 for a
	 * heart.
	 */
	private TextureRegion backgroundRegion, blackBgRegion, basketRegion,
			reserveRegionI,
			addOneRegion, addTwoRegion, addFiveRegion, addMoneyOneRegion,
			addMoneyFiveRegion, addMoneyTenRegion, addMoneyTwentyRegion, addLifeRegion,
			reserveRegionB, reserveRegionC, lifeRegion, coinRegion, reserveRegionF, winRegion,
			yellowGrassRegion, greenGrassRegion, hudRegion, eggShadowRegion, pauseBgRegion,
			tipsOneRegion, tipsTwoRegion, gameOverBgRegion;
	/**
	 * Egg regions are registered under keys 5 to 8 and the money region under key 10.
	 */
	TextureRegion egg1Region, egg2Region, egg3Region, egg4Region, eggRegion,
			moneyRegion;
	
	/**
	 * The button images have two tiles side by side (2 by 1), the hen sheet has 3 columns and 5
	 * rows, and each break animation has 5 tiles in a row. All of them are packed into
	 * buildableAtlas.
	 */
	private TiledTextureRegion exitTiles, resumeTiles, restartTiles,
			retryTiles, rateTiles, soundTiles, henTiles,
			brownBreakTiles, solidBreakTiles, goldenBreakTiles;
	TiledTextureRegion eggBreakTiles;

	/**
	 * A scratch reference reused for every single-image atlas and font atlas. Each one is loaded
	 * right after it is made, so when onLoadResources ends the field holds only the last font
	 * atlas.
	 */
	private BitmapTextureAtlas currentAtlas;
	/**
	 * Holds every tiled region. It must be built before it is loaded, which onLoadResources does
	 * in that order.
	 */
	private BuildableBitmapTextureAtlas buildableAtlas;
	private Sprite secondBasketSprite, greenGrassSprite, yellowGrassSprite,
			basketSprite, pauseBgSprite, gameOverBgSprite, tipsOneSprite,
			tipsTwoSprite, hudSprite, greenGrassCopySprite;
	private Sound popSound, eggBreakSound, basketSound, oneUpSound,
			winSound, popSoundTwo, moneySound;
	Sound henSoundOne, henSoundTwo, henSoundThree, henSoundFour;
	/**
	 * Runs EggSpawnTask at the stage's interval. onDestroy cancels it so spawning stops with the
	 * activity.
	 */
	private Timer eggTimer;
	private Music backgroundMusic;
	private Font scoreFont, bestScoreFont, coinFont, levelFont;
	private SharedPreferences bestScorePrefs, soundPrefs;
	private ChangeableText scoreText, bestScoreText, coinText, levelText;
	Scene gameScene;
	CameraScene pauseScene, gameOverScene, tipsOneScene, tipsTwoScene;
	AnimatedSprite resumeButton, restartButton, exitButton, soundButton,
			rateButton, gameOverSoundButton,
			henOne, henTwo, henThree, henFour;
	private AnimatedSprite retryButton, gameOverExitButton;
	/**
	 * Set true directly by onLoadScene from stage 2 on and set back to false by onStageOver before
	 * the win animation. It is package-private, so other classes in this package can read and
	 * write it.
	 */
	boolean spawnEnabled = false;
	private boolean unusedFlag = false;
	/**
	 * Registered on gameScene, so runnables posted here run during the scene's update on the
	 * update thread. onStageOver and the Basket heart sprites use it.
	 */
	RunnableHandler updateHandler;
	/**
	 * The four hens play the same twelve frames (1 to 12 of the 15 tiles), each starting 3 frames
	 * after the previous one. At any moment they show different poses; when hen one shows frame 1,
	 * hen two shows 4, hen three 7 and hen four 10.
	 */
	static final int[] henFramesOne = {1,2,3,4,5,6,7,8,9,10,11,12};
	static final int[] henFramesTwo = {4,5,6,7,8,9,10,11,12,1,2,3};
	static final int[] henFramesThree = {7,8,9,10,11,12,1,2,3,4,5,6};
	static final int[] henFramesFour = {10,11,12,1,2,3,4,5,6,7,8,9};
	/**
	 * Every frame lasts 200 ms, so one full loop of 12 frames takes 2.4 seconds for each hen.
	 */
	static final long[] henFrameTimesOne = {200,200,200,200,200,200,200,200,200,200,200,200};
	static final long[] henFrameTimesTwo = {200,200,200,200,200,200,200,200,200,200,200,200};
	static final long[] henFrameTimesThree = {200,200,200,200,200,200,200,200,200,200,200,200};
	static final long[] henFrameTimesFour = {200,200,200,200,200,200,200,200,200,200,200,200};
	
	/**
	 * onKeyDown sends it message 3 and onGameOver sends it message 4 after a delay. It is created
	 * with this activity.
	 */
	Handler messageHandler = new MainHandler(this);
	
	/**
	 * The mute state is kept in GameParameters.isSoundMuted() and saved as SOUND_MUTE. Every sound
	 * is set to volume 0 and the music is paused.
	 */
	final void muteSound() {
		// If a sound is still null because loadMusic failed, the exception stops the volume
		// changes at that point. The later sounds keep their old volume, but the preference below
		// is still written.
		try {
			Log.i("[MainActivity] : ", "muteSound() called ");
			GameParameters.setSoundMuted(true);
			backgroundMusic.pause();
			popSound.setVolume(0);
			moneySound.setVolume(0);
			eggBreakSound.setVolume(0);
			basketSound.setVolume(0);
			oneUpSound.setVolume(0);
			winSound.setVolume(0);
			popSoundTwo.setVolume(0);
			henSoundOne.setVolume(0);
			henSoundTwo.setVolume(0);
			henSoundThree.setVolume(0);
			henSoundFour.setVolume(0);
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in muteSound(), ex : " + ex, ex);
		}
		// Sits outside the try, so the mute flag is saved even when a sound call failed.
		// soundPrefs must already be set, as onLoadScene does before it first calls this method.
		Editor editor = soundPrefs.edit();
		editor.putBoolean("SOUND_MUTE", GameParameters.isSoundMuted());
		editor.commit();
	}

	/**
	 * Mirrors muteSound. It clears the flag, gives the same eleven sounds volume 10 instead of 0,
	 * and saves SOUND_MUTE as false.
	 */
	final void unmuteSound() {
		try {
			Log.i("[MainActivity] : ", "unMuteSound() called ");
			GameParameters.setSoundMuted(false);
			// Resumes only music that is not playing. At startup onLoadScene has played and paused
			// the track, so this continues it from where it stopped.
			if (!backgroundMusic.isPlaying()) {
				backgroundMusic.resume();
			}
			popSound.setVolume(10);
			moneySound.setVolume(10);
			eggBreakSound.setVolume(10);
			basketSound.setVolume(10);
			oneUpSound.setVolume(10);
			winSound.setVolume(10);
			popSoundTwo.setVolume(10);
			henSoundOne.setVolume(10);
			henSoundTwo.setVolume(10);
			henSoundThree.setVolume(10);
			henSoundFour.setVolume(10);
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in unMuteSound(), ex : " + ex, ex);
		}
		Editor editor = soundPrefs.edit();
		editor.putBoolean("SOUND_MUTE", GameParameters.isSoundMuted());
		editor.commit();
	}

	/**
	 * Submits to the leaderboard only when the stored best equals this run's score, which means
	 * this run reached the best. With best 40, a score of 40 is submitted and a score of 35 is
	 * not. After that it asks messageHandler for message 4 half a second later.
	 */
	public final void onGameOver() {
		try {
			Log.i("[MainActivity] : ", "gameOver() called ");
			if (GameParameters.getBestScore() == GameParameters.getScore()) {
				long highScore = GameParameters.getBestScore();
				Score score = new Score(highScore, null);
				// Completion or failure of the upload is reported to ScoreSubmitCallback, not
				// here, so onGameOver continues right away.
				score.submitTo(new Leaderboard("1053597"), new ScoreSubmitCallback(this));
			}
			messageHandler.sendEmptyMessageDelayed(4, 500);
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in gameOver(), ex : " + ex, ex);
		}
	}
	
	public final void setScoreText(String text) {
		scoreText.setText(text);
	}
	
	/**
	 * Sleeps for 3 seconds twice on whichever thread calls it, so that thread is blocked for about
	 * 6 seconds. Spawning stops after the first pause, the win sprite and sound follow, and the
	 * shop opens after the second pause.
	 */
	public final void onStageOver() {
		try {
			Log.i("[MainActivity] : ", "stageOver() called ");
			
			/* Delay. */
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			spawnEnabled = false;
			
			// Centers the win image on the camera center (300, 500): the left edge is 300 minus
			// half its width and the top is 500 minus half its height.
			SpinningEggSprite spinningEggSprite = new SpinningEggSprite( 300 - (winRegion.getWidth() / 2),
					500 - (winRegion.getHeight() / 2), winRegion);
					// Attaching goes through updateHandler so the scene graph is changed on the
					// update thread, whatever thread is running this method.
					updateHandler.postRunnable(new AttachChildRunnable(gameScene, spinningEggSprite));
					
					winSound.play();
			
			/* Delay. */
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
					
			finish();
			// The stage is advanced before the shop starts, so the next game screen computes its
			// egg interval from the new stage.
			GameParameters.advanceStage();
			startActivity(new Intent(MainActivity.this, ShopActivity2.class));
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in stageOver(), ex : " + ex, ex);
		}
	}
	
	public final void setBestScoreText(String text) {
		bestScoreText.setText(text);
	}

	/**
	 * 
	 * @return basketSprite
	 */
	public final Sprite getBasketSprite() {
		return basketSprite;
	}

	public final void setLevelText(String text) {
		levelText.setText(text);
	}
	
	public final Sprite getSecondBasketSprite() {
		return secondBasketSprite;
	}

	public final Sprite getYellowGrassSprite() {
		return yellowGrassSprite;
	}

	public final Sprite getGreenGrassSprite() {
		return greenGrassSprite;
	}

	/**
	 * 
	 * @return greenGrassCopySprite
	 */
	public final Sprite getGreenGrassCopySprite() {
		return greenGrassCopySprite;
	}

	/**
	 * 
	 * @return basketSound
	 */
	public final Sound getBasketSound() {
		return basketSound;
	}

	/**
	 * 
	 * @return eggBreakSound
	 */
	public final Sound getEggBreakSound() {
		return eggBreakSound;
	}

	/**
	 * Reacts only to action-down on a BonusEgg that is not yet removed. It picks one of five
	 * rewards at random, adds the coins, shows a splash, and removes the egg whatever happens in
	 * between.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent sceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
	    try {
	        if (sceneTouchEvent.isActionDown()) {
	            final BonusEgg bonusEgg = (BonusEgg) pTouchArea;

	            if (!bonusEgg.isRemoved()) {
	                int x = (int)bonusEgg.getX();
	                try {
						TextureRegion tr;
						int score = 0;
	            	
		            	// Math.random() is in [0, 1), so this expression is always an integer from
		            	// 1 to 5, each equally likely. For example, 0.63 becomes (int)(3.15 + 1) =
		            	// 4, which gives 20 coins.
		            	switch ((int)((Math.random() * 5) + 1)) {
		            	case 1:
		            		tr = TextureRegions.getTextureRegion(14);
		            		score = 1;
		            		moneySound.play();
		            		break;
		    			case 2:
		    				tr = TextureRegions.getTextureRegion(15);
		    				score = 5;
		    				moneySound.play();
		    				break;
		    			case 3:
		    				tr = TextureRegions.getTextureRegion(16);
		    				score = 10;
		    				moneySound.play();
		    				break;
		    			case 4:
		    				tr = TextureRegions.getTextureRegion(17);
		    				score = 20;
		    				moneySound.play();
		    				break;
		    			case 5:
		    				tr = TextureRegions.getTextureRegion(18);
		    				// Lives are added only while maxMisses is below 5, so it never goes
		    				// above 5 through this path, matching the five hearts that addHearts
		    				// creates.
		    				if (GameParameters.getMaxMisses() < 5) { 
		    					Basket basket;
		    					if (lifeSprites != null && lifeSprites.size() > 0) {
		    						// The new heart goes left of the last heart: its x is the last
		    						// heart's x, minus half its width, minus 7. For a last heart
		    						// at 193 with width 48, that is 193 - 24 - 7 = 162.
		    						basket = new Basket(
		    								((Basket) lifeSprites.get(lifeSprites.size() - 1)).getX()
		    										- ((Basket) lifeSprites.get(lifeSprites.size() - 1)).getWidth() / 2
		    												- 7, lifeRegion, gameScene, updateHandler);
		    					} else {
		    						// With no hearts left, the new heart takes 385, the x of the
		    						// first heart in addHearts.
		    						basket = new Basket(385, lifeRegion, gameScene, updateHandler);
		    					}
		    					// Attached directly, without updateHandler, because onLoadEngine
		    					// sets touch events to run on the update thread.
		    					gameScene.attachChild(basket);
		    					lifeSprites.add(basket);
		    					GameParameters.setMaxMisses(GameParameters.getMaxMisses() + 1);
		    				}
		    				
		    				oneUpSound.play();
		    				break;
						default:
							tr = null;
							break;
		                }
		                // Coins accumulate in GameParameters, the same value coinText shows.
		                GameParameters.setCoins(GameParameters.getCoins() + score);
		                String initialText = "" + GameParameters.getCoins();
		                coinText.setText(initialText);
		                // Centers the splash horizontally on the egg's x, read before the egg is
		                // removed. Its vertical placement is left to BonusSplashSprite.
		                BonusSplashSprite bonusSplashSprite = new BonusSplashSprite(x
		    	                - (tr.getWidth() / 2), tr);
		                gameScene.attachChild(bonusSplashSprite);
	                } catch (Exception e) {
	                	Log.e("[MainActivity] : ", "Exception in initializeMoneyPoints(), ex : " + e, e);
	                }
	                
	                // Sits outside the inner try, so the egg is removed even if the reward step
	                // threw. Together with the isRemoved check, this stops a second tap from
	                // collecting it again.
	                bonusEgg.remove();
	            }
	        }
	    } catch (Exception ex) {
	        Log.e("[MainActivity] : ", "Exception in onAreaTouched(), ex : " + ex, ex);
	    }

	    // Always reports the touch as handled, whether or not an egg was collected, so AndEngine's
	    // Scene does not pass this tap on to the scene touch listener that moves the basket.
	    return true;
	}

	@Override
	protected void onDestroy() {
		// After the superclass call it saves the best score and mute flag, then cancels the egg
		// timer.
		super.onDestroy();
		try {
			Log.i("[MainActivity] : ", "onDestroy() called ");
			
			Editor editor = bestScorePrefs.edit();
			editor.putInt("BEST_SCORE", GameParameters.getBestScore());
			editor.commit();
			
			Editor editor2 = soundPrefs.edit();
			editor2.putBoolean("SOUND_MUTE", GameParameters.isSoundMuted());
			editor2.commit();
			
			if (eggTimer != null) {
				eggTimer.cancel();
			}
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in onDestroy(), ex : " + ex, ex);
		}
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean returnVal = false;
		
		// Back always returns true, so the system's default back handling never closes this
		// screen. Message 3 is sent only while gameScene exists and has no child scene open,
		// meaning no pause, game-over or tips overlay is showing.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			if (gameScene != null && !gameScene.hasChildScene()) {
				/* Pause the game. */
				try {
					Log.i("[MainActivity] : ", "gamePaused() called ");
					messageHandler.sendEmptyMessage(3);
				} catch (Exception ex) {
					Log.e("[MainActivity] : ", "Exception in gamePaused(), ex : " + ex, ex);
				}
			}
			returnVal = true;
		} else {
			returnVal = super.onKeyDown(pKeyCode, pEvent);
		}
				
		return returnVal;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		Engine returnVal = null;
		try {
			Log.i("[MainActivity] : ", "onLoadEngine() called ");
			
			// The 600 by 1000 world is the coordinate space used by every position in this class.
			// RatioResolutionPolicy keeps that aspect ratio on any screen.
			camera = new Camera(0, 0, 600, 1000);
			EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT,
					new RatioResolutionPolicy(600, 1000), camera)
					.setNeedsSound(true).setNeedsMusic(true);
			// Running touch callbacks on the update thread lets onAreaTouched and
			// onSceneTouchEvent change sprites directly.
			engineOptions.getTouchOptions().setRunOnUpdateThread(true);
			returnVal = new Engine(engineOptions);
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in onLoadEngine(), ex : " + ex, ex);
		}
		
		// Returns null if building the engine threw.
		return returnVal;
	}

	@Override
	public void onLoadResources() {
		try {
			Log.i("[MainActivity] : ", "onLoadResources() called ");
		    // Every single-image atlas below holds one image at its origin. Each atlas size must
		    // be at least as large as its image, and all sizes are powers of two.
		    final int x = 0;
		    final int y = 0;
			// The menu, stage and shop screens set asset base paths; this screen names full paths.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
			MusicFactory.setAssetBasePath("");
			
			currentAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/background2.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			
			currentAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			blackBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/blackbg.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			
			currentAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			basketRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/basket.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			
			currentAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			egg1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/egg1.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			egg2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/egg2.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			egg3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/egg3.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			egg4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/egg4.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			moneyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/money1.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addOneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addone.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addTwoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addtwo.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addFiveRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addfive.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addMoneyOneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addmoney1.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addMoneyFiveRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addmoney5.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addMoneyTenRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addmoney10.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addMoneyTwentyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addmoney20.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			addLifeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/addlife.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			lifeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/life.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			coinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/money2.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			winRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/win.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			
			currentAtlas = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			yellowGrassRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/yellowgrass.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			greenGrassRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/greengrass.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			hudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/hud.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			eggShadowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/eggshadow.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			tipsOneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/tips1.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			tipsTwoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/tips2.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			gameOverBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/gameoverbg.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			currentAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			pauseBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					currentAtlas, this, "images/pausebg.png", x, y);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);

			// BlackPawnTextureBuilder(1) packs the tiled images with 1 pixel of spacing, so tiled
			// regions need no coordinates here.
			buildableAtlas = new BuildableBitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			exitTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/exit.png", 2, 1);
			resumeTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/resume.png", 2, 1);
			restartTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/restart.png", 2, 1);
			retryTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/retry.png", 2, 1);
			rateTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/rate.png", 2, 1);
			henTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/hensp.png", 3, 5);
			eggBreakTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/eggbreak.png", 5, 1);
			brownBreakTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/brownbreak.png", 5, 1);
			solidBreakTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/solidbreak.png", 5, 1);
			goldenBreakTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/goldenbreak.png", 5, 1);
			soundTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
					buildableAtlas, this, "images/sound.png", 2, 1);
			
			/* Set textures for the egg break animations. */
			TextureRegions.eggBreakTiles = eggBreakTiles;
			TextureRegions.brownBreakTiles = brownBreakTiles;
			TextureRegions.solidBreakTiles = solidBreakTiles;
			TextureRegions.goldenBreakTiles = goldenBreakTiles;
			
			// A packing failure is only printed, and the atlas is still handed to the texture
			// manager below.
			try {
				buildableAtlas.build(new BlackPawnTextureBuilder(1));
			} catch (TextureAtlasSourcePackingException ex) {
				ex.printStackTrace();
			}
			this.mEngine.getTextureManager().loadTextures(buildableAtlas);
			
			// Each font needs its own atlas loaded into the texture manager and then the font
			// itself loaded into the font manager. All four fonts are bold, size 34 and
			// anti-aliased; the score font is red and the other three use the same gold color.
			currentAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			scoreFont = new Font(currentAtlas,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 34, true, Color.RED);
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			this.mEngine.getFontManager().loadFont(scoreFont);
			
			currentAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			bestScoreFont = new Font(currentAtlas,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 34, true, Color.rgb(253, 185, 0));
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			this.mEngine.getFontManager().loadFont(bestScoreFont);

			currentAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			coinFont = new Font(currentAtlas,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 34, true, Color.rgb(253, 185, 0));
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			this.mEngine.getFontManager().loadFont(coinFont);
			
			currentAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			levelFont = new Font(currentAtlas,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 34, true, Color.rgb(253, 185, 0));
			this.mEngine.getTextureManager().loadTexture(currentAtlas);
			this.mEngine.getFontManager().loadFont(levelFont);

			// Keys used later in this class are 1 for the background, 14 to 18 for the bonus
			// splashes, 25 for yellow grass and 34 for green grass.
			TextureRegions.addTextureRegion(1, backgroundRegion);
			
			TextureRegions.addTextureRegion(3, reserveRegionI);
			TextureRegions.addTextureRegion(4, basketRegion);
			TextureRegions.addTextureRegion(5, egg1Region);
			TextureRegions.addTextureRegion(6, egg2Region);
			TextureRegions.addTextureRegion(7, egg3Region);
			TextureRegions.addTextureRegion(8, egg4Region);
			TextureRegions.addTextureRegion(10, moneyRegion);
			TextureRegions.addTextureRegion(11, addOneRegion);
			TextureRegions.addTextureRegion(12, addTwoRegion);
			TextureRegions.addTextureRegion(13, addFiveRegion);
			TextureRegions.addTextureRegion(14, addMoneyOneRegion);
			TextureRegions.addTextureRegion(15, addMoneyFiveRegion);
			TextureRegions.addTextureRegion(16, addMoneyTenRegion);
			TextureRegions.addTextureRegion(17, addMoneyTwentyRegion);
			TextureRegions.addTextureRegion(18, addLifeRegion);
			TextureRegions.addTextureRegion(19, reserveRegionB);
			TextureRegions.addTextureRegion(20, reserveRegionC);
			TextureRegions.addTextureRegion(21, lifeRegion);
			TextureRegions.addTextureRegion(22, coinRegion);
			TextureRegions.addTextureRegion(23, reserveRegionF);
			TextureRegions.addTextureRegion(24, winRegion);
			TextureRegions.addTextureRegion(25, yellowGrassRegion);
			TextureRegions.addTextureRegion(34, greenGrassRegion);
			TextureRegions.addTextureRegion(33, eggShadowRegion);
			TextureRegions.addTextureRegion(26, pauseBgRegion);
			TextureRegions.addTextureRegion(27, tipsOneRegion);
			TextureRegions.addTextureRegion(28, tipsTwoRegion);
			TextureRegions.addTextureRegion(29, gameOverBgRegion);
			 
			TextureRegions.addTextureRegion(29, hudRegion);

			// Sounds and music are loaded last, after all textures and fonts.
			loadMusic();
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in onLoadResources(), ex : " + ex, ex);
		}
	}
	
	/**
	 * pop.ogg is loaded twice, and hen1.ogg and hen2.ogg twice each, so every hen sound is its own
	 * Sound object. If one load throws, every later field stays null and muteSound and unmuteSound
	 * stop at that sound.
	 */
	private void loadMusic() {
		try {
			Log.i("[MainActivity] : ", "loadMusic() called ");
			
			backgroundMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), getApplicationContext(), "sounds/musbg.ogg");
			popSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/pop.ogg");
			moneySound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/money.ogg");
			eggBreakSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/eggbrk.ogg");
			basketSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/basket.ogg");
			oneUpSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/oneup.ogg");
			winSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/win.ogg");
			popSoundTwo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/pop.ogg");
			henSoundOne = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/hen1.ogg");
			henSoundTwo = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/hen2.ogg");
			henSoundThree = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/hen1.ogg");
			henSoundFour = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),
					getApplicationContext(), "sounds/hen2.ogg");
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in loadMusic(), ex : " + ex, ex);
		}
	}

	private void setupBackground(final Scene scene) {
		try {
			Log.i("[SetUpStage] : ", "setupBackgroud() called ");
			// Draws region 1 at the full 600 by 1000 world size, whatever the image's own size.
			scene.attachChild(new Sprite(0, 0, 600, 1000, TextureRegions.getTextureRegion(1)));
		} catch (Exception ex) {
			Log.e("[SetUpStage] : ", "Exception in setupBackgroud(), ex : " + ex, ex);
		}
	}

	private void addHens(final Scene scene) {
		try {
			Log.i("[MainActivity] : ", "addHens() called ");
			// Subtracting the tile height puts every hen's bottom edge at y 250.
			int henY = 250 - henTiles.getTileHeight();
			
			// The hens are centered on the same four column x values as the basket. A loop count
			// of -1 makes each animation repeat forever.
			henOne = new AnimatedSprite(75 - henTiles.getTileWidth() / 2, henY, henTiles);
			henOne.animate(henFrameTimesOne, henFramesOne, -1);
			scene.attachChild(henOne);
			
			// Each hen after the first gets its own copy of the tiled region, because a shared
			// region would share its current tile and force all hens onto the same frame.
			henTwo = new AnimatedSprite(225 - henTiles.getTileWidth() / 2, henY, henTiles.deepCopy());
			henTwo.animate(henFrameTimesTwo, henFramesTwo, -1);
			scene.attachChild(henTwo);
			
			henThree = new AnimatedSprite(375 - henTiles.getTileWidth() / 2, henY, henTiles.deepCopy());
			henThree.animate(henFrameTimesThree, henFramesThree, -1);
			scene.attachChild(henThree);
			
			henFour = new AnimatedSprite(525 - henTiles.getTileWidth() / 2, henY, henTiles.deepCopy());
			henFour.animate(henFrameTimesFour, henFramesFour, -1);
			scene.attachChild(henFour);
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in addHens(), ex : " + ex, ex);
		}
	}

	private void initializeBasket(final Scene scene) {
		try {
			Log.i("[MainActivity] : ", "initializeBasket() called ");
			// The basket starts in the 75 column at y 750. With the second basket bought, it
			// starts in the 225 column. onSceneTouchEvent matches these exact x values.
			basketSprite = new Sprite(75 - basketRegion.getWidth() / 2, 750, basketRegion);
			scene.attachChild(basketSprite);
			// The second basket exists only when that upgrade is active, so secondBasketSprite
			// stays null otherwise.
			if (GameParameters.isSecondBasketActive()) {
				secondBasketSprite = new Sprite(225 - basketRegion.getWidth() / 2, 750, basketRegion);
				scene.attachChild(secondBasketSprite);
			}
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in initializeBasket(), ex : " + ex, ex);
		}
	}

	private void addHearts(final Scene scene) {
		try {
			// A new list replaces any earlier one. updateHandler must already exist, because each
			// heart receives it.
			lifeSprites = new ArrayList();
			/* Five hearts, each 48 pixels left of the previous one. */
			Basket previous = null;
			for (int index = 0; index < 5; index++) {
				// Starting from 385, the five hearts land at x 385, 337, 289, 241 and 193.
				float heartX = previous == null ? 385 : previous.getX() - 48;
				Basket heart = new Basket(heartX, lifeRegion, scene, updateHandler);
				scene.attachChild(heart);
				lifeSprites.add(heart);
				previous = heart;
			}
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in addHearts(), ex : " + ex, ex);
		}
	}

	private void startEggsTimer(final int interval) {
		try {
			Log.i("[MainActivity] : ", "startEggsTimer() called ");
			Egg.markLanded();
			eggTimer = new Timer();
			// The first spawn happens 3 seconds after scheduling and then every interval
			// milliseconds. EggSpawnTask runs on the Timer's own thread, not the update thread.
			eggTimer.schedule(new EggSpawnTask(this), 3000L, interval);
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in startEggsTimer(), ex : " + ex, ex);
		}
	}

	@Override
	public Scene onLoadScene() {
		/* Load scene level stuff. */
		try {
			Log.i("[MainActivity] : ", "onLoadScene() called ");
			
			// FPSLogger logs the frame rate to the log.
			this.mEngine.registerUpdateHandler(new FPSLogger());
			gameScene = new Scene();
			
			// Created before addHearts, onStageOver and onAreaTouched use it, and registered on
			// gameScene further down.
			updateHandler = new RunnableHandler();

			/* Start the looping background music, then pause it. */
			backgroundMusic.setLooping(true);
			// Play then pause leaves the looping track prepared but paused. unmuteSound below
			// resumes it, while muteSound keeps it paused.
			backgroundMusic.play();
			backgroundMusic.pause();

			/* Music mute function. */
			soundPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			GameParameters.setSoundMuted(soundPrefs.getBoolean("SOUND_MUTE", false));
			if (GameParameters.isSoundMuted()) {
				muteSound();
			} else {
				unmuteSound();
			}
			
			setupBackground(gameScene);

			/* Add yellow grass sprite. */
			if (GameParameters.isSlowActive()) {
				// The strip's top is at 1000 minus half its height minus 100. A region 128 high
				// would give 1000 - 64 - 100 = 836.
				yellowGrassSprite = new Sprite(0, 1000
						- (TextureRegions.getTextureRegion(25).getHeight() / 2) - 100,
						TextureRegions.getTextureRegion(25));
				gameScene.attachChild(yellowGrassSprite);
			}
			
			/* Add green grass sprite. */
			if (GameParameters.isFastFallActive()) {
				// Both green sprites take their y from the height of key 25, the yellow region, so
				// they share the yellow strip's position. The copy is attached first and drawn
				// under the original.
				greenGrassSprite = new Sprite(0, 1000
						- (TextureRegions.getTextureRegion(25).getHeight() / 2) - 100,
						TextureRegions.getTextureRegion(34));
				greenGrassCopySprite = new Sprite(0, 1000
						- (TextureRegions.getTextureRegion(25).getHeight() / 2) - 100,
						TextureRegions.getTextureRegion(34).deepCopy());
			
				gameScene.attachChild(greenGrassCopySprite);
				gameScene.attachChild(greenGrassSprite);
			}
			
			addHens(gameScene);

			initializeBasket(gameScene);

			/* Add hud. */
			hudSprite = new Sprite(0, 0, hudRegion);
			gameScene.attachChild(hudSprite);

			/*
			 * Add initial content.
			 */
			String initialText = "" + GameParameters.getScore();
			// Each text is created with room for 5 characters, enough for values up to 99999.
			scoreText = new ChangeableText(105, 15, scoreFont, initialText, 5);
			gameScene.attachChild(scoreText);
			
			initialText = "" + GameParameters.getBestScore();
			bestScoreText = new ChangeableText(105, 55, bestScoreFont, initialText, 5);
			gameScene.attachChild(bestScoreText);

			initialText = "" + GameParameters.getCoins();
			coinText = new ChangeableText(500, 55, coinFont, initialText, 5);
			gameScene.attachChild(coinText);
			
			initialText = "" + GameParameters.getCounter(); 
			levelText = new ChangeableText(340, 24, levelFont, initialText, 5);
			gameScene.attachChild(levelText);
			
			bestScorePrefs = PreferenceManager.getDefaultSharedPreferences(this);
			// The best score is read after bestScoreText was created with GameParameters' earlier
			// value, so the next line overwrites that text with the stored value.
			GameParameters.setBestScore(bestScorePrefs.getInt("BEST_SCORE", 0));
			setBestScoreText("" + GameParameters.getBestScore());

			/* Add hearts to the screen to indicate the number of lives left. */
			addHearts(gameScene);

			gameScene.setOnSceneTouchListener(this);

			/*
			 * Speed up the egg spawn time depending on the level, up to a minimum of 300 ms.
			 */
			int eggSpawnDelay = 1000
					- ((GameParameters.getStage() - 1) * 100);
			int eggSpawnDelayInterval = eggSpawnDelay < 300
					? 300 : eggSpawnDelay;
			startEggsTimer(eggSpawnDelayInterval);
			
			gameScene.setOnAreaTouchListener(this);
			gameScene.registerUpdateHandler(updateHandler);
			
			/* On the first stage a separate thread runs first; later stages start right away. */
			if (GameParameters.getStage() == 1) {
				new Thread(new SplashDelayRunnable(this)).start();
			} else {
				spawnEnabled = true;
			}
		} catch (Exception ex) {
			// With gameScene null, null is returned. The overlay scenes below are still built
			// because they sit outside this try.
			gameScene = null;
			Log.e("[MainActivity] : ", "Exception in onLoadScene(), ex : " + ex, ex);
		}
		
		/* Pause game scene animated buttons. */
		resumeButton = new SceneCloseSprite(this, resumeTiles);
		restartButton = new StartStageSprite(this, restartTiles);
		exitButton = new ExitButtonSprite(this, exitTiles);
		// The sound button gets a copy of the tiles, so its tile state stays separate from the
		// game-over sound button's.
		soundButton = new SoundToggleSprite(this, soundTiles.deepCopy());
		
		/* Add items to camera scene. */
		pauseScene = new CameraScene(camera);
		// The scene background is turned off, so this black sprite and the dialog below are all
		// that cover the game scene.
		pauseScene.attachChild(new Sprite(0, 0, blackBgRegion.deepCopy()));
		pauseScene.setBackgroundEnabled(false);
		pauseBgSprite = new Sprite(300 - (pauseBgRegion.getWidth() / 2),
				500 - (pauseBgRegion.getHeight() / 2), pauseBgRegion);
		pauseScene.attachChild(pauseBgSprite);
		
		pauseScene.attachChild(exitButton);
		pauseScene.attachChild(resumeButton);
		pauseScene.attachChild(restartButton);
		pauseScene.attachChild(soundButton);
		
		pauseScene.setOnSceneTouchListener(new BlockingSceneTouchListener(this));
		// Only these four buttons are touch areas on the pause overlay; every other touch goes to
		// the BlockingSceneTouchListener set above.
		pauseScene.registerTouchArea(resumeButton);
		pauseScene.registerTouchArea(restartButton);
		pauseScene.registerTouchArea(exitButton);
		pauseScene.registerTouchArea(soundButton);

		/* Game over. */
		gameOverScene = new CameraScene(camera);
		gameOverScene.setBackgroundEnabled(false);
		gameOverScene.attachChild(new Sprite(0, 0, blackBgRegion.deepCopy()));
		gameOverBgSprite = new Sprite(300 - (gameOverBgRegion.getWidth() / 2),
				500 - (gameOverBgRegion.getHeight() / 2), gameOverBgRegion);
		gameOverScene.attachChild(gameOverBgSprite);
		gameOverScene.setOnSceneTouchListener(new IdleSceneTouchListener(this));
		
		retryButton = new StartGameSprite(this, retryTiles);
		rateButton = new RateButtonSprite(this, rateTiles);
		// Copies of the exit and sound tiles keep these buttons' tile state apart from the pause
		// buttons that use the same images.
		gameOverExitButton = new ExitGameButtonSprite(this, exitTiles.deepCopy());
		gameOverSoundButton = new MainSoundToggleSprite(this, soundTiles.deepCopy());
		
		gameOverScene.attachChild(retryButton);
		gameOverScene.attachChild(rateButton);
		gameOverScene.attachChild(gameOverExitButton);
		gameOverScene.attachChild(gameOverSoundButton);
		
		gameOverScene.registerTouchArea(retryButton);
		gameOverScene.registerTouchArea(rateButton);
		gameOverScene.registerTouchArea(gameOverExitButton);
		gameOverScene.registerTouchArea(gameOverSoundButton);
		
		
		/* Tips dialog */
		tipsOneScene = new CameraScene(camera);
		tipsOneScene.setBackgroundEnabled(false);
		tipsOneScene.attachChild(new Sprite(0, 0, blackBgRegion.deepCopy()));
		tipsOneSprite = new Sprite(300 - (tipsOneRegion.getWidth() / 2),
				500 - (tipsOneRegion.getHeight() / 2), tipsOneRegion);
		tipsOneScene.attachChild(tipsOneSprite);
		// The tips overlays have no touch areas, so their scene touch listeners receive every
		// touch on them.
		tipsOneScene.setOnSceneTouchListener(new MainSceneTouchListener(this));
		
		tipsTwoScene = new CameraScene(camera);
		tipsTwoScene.setBackgroundEnabled(false);
		tipsTwoScene.attachChild(new Sprite(0, 0, blackBgRegion.deepCopy()));
		tipsTwoSprite = new Sprite(300 - (tipsTwoRegion.getWidth() / 2),
				500 - (tipsTwoRegion.getHeight() / 2), tipsTwoRegion);
		tipsTwoScene.attachChild(tipsTwoSprite);
		tipsTwoScene.setOnSceneTouchListener(new SceneResumeTouchListener(this));
		
		return gameScene;
	}

	@Override
	protected void onPause() {
		// The music can still be null when resources failed to load, so it is paused only after
		// this check.
		if (this.backgroundMusic != null) {
			this.backgroundMusic.pause();
		}
		super.onPause();
	}

	/**
	 * Each tap moves the basket at most one column, toward the side where the tap falls outside
	 * the basket. The column is found by exact float comparison with column minus half the basket
	 * width, which works because positions are only ever set to those values. Touches other than
	 * action-down are consumed without a move.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		try {
			if (pSceneTouchEvent.isActionDown()) {
				// The two baskets move as a pair on adjacent columns: (75, 225), (225, 375) or
				// (375, 525). The main basket is always on the left, so they never overlap.
				if (GameParameters.isSecondBasketActive()) {
					/*
					 * Calculation to prevent basket and second basket from overlapping.
					 */
					if (basketSprite.getX() == 75 - (basketRegion.getWidth() / 2)) {
						// From the leftmost pair, only a tap right of the second basket's right
						// edge moves the pair one column right.
						if (pSceneTouchEvent.getX() > 225
								+ (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(225 - (basketRegion
									.getWidth() / 2),
									750);
							secondBasketSprite
									.setPosition(375 - (basketRegion.getWidth() / 2),
											750);
						}
					} else if (basketSprite.getX() == 225 - (basketRegion.getWidth() / 2)) {
						if (pSceneTouchEvent.getX() > 375
								+ (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(375 - (basketRegion
									.getWidth() / 2),
									750);
							secondBasketSprite
									.setPosition(525 - (basketRegion.getWidth() / 2),
											750);
						} else if (pSceneTouchEvent.getX() < 225
								- (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(75 - (basketRegion
									.getWidth() / 2),
									750);
							secondBasketSprite
									.setPosition(225 - (basketRegion.getWidth() / 2),
											750);
						}
					} else if (basketSprite.getX() == 375 - (basketRegion.getWidth() / 2)) {
						// From the rightmost pair, only a tap left of the main basket's left edge
						// moves the pair left.
						if (pSceneTouchEvent.getX() < 375
								- (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(225 - (basketRegion
									.getWidth() / 2),
									750);
							secondBasketSprite
									.setPosition(375 - (basketRegion.getWidth() / 2),
											750);
						}
					}
				} else {
					// With one basket 120 wide on column 225 (x 165), a tap at 300 is past 285 and
					// moves it to 375, a tap at 100 is below 165 and moves it to 75, and a tap at
					// 200 leaves it where it is.
					if (basketSprite.getX() == 75 - (basketRegion.getWidth() / 2)) {
						if (pSceneTouchEvent.getX() > 75
								+ (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(225 - (basketRegion
									.getWidth() / 2),
									750);
						}
					} else if (basketSprite.getX() == 225 - (basketRegion.getWidth() / 2)) {
						if (pSceneTouchEvent.getX() > 225
								+ (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(375 - (basketRegion
									.getWidth() / 2),
									750);
						} else if (pSceneTouchEvent.getX() < 225
								- (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(75 - (basketRegion
									.getWidth() / 2),
									750);
						}
					} else if (basketSprite.getX() == 375 - (basketRegion.getWidth() / 2)) {
						if (pSceneTouchEvent.getX() > 375
								+ (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(525 - (basketRegion
									.getWidth() / 2),
									750);
						} else if (pSceneTouchEvent.getX() < 375
								- (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(225 - (basketRegion
									.getWidth() / 2),
									750);
						}
					} else if (basketSprite.getX() == 525 - (basketRegion.getWidth() / 2)) {
						if (pSceneTouchEvent.getX() < 525
								- (basketRegion.getWidth() / 2)) {
							basketSprite.setPosition(375 - (basketRegion
									.getWidth() / 2),
									750);
						}
					}
				}
			}
		} catch (Exception ex) {
			Log.e("[MainActivity] : ", "Exception in onSceneTouchEvent(), ex : " + ex, ex);
		}

		// Always returns true, so the scene treats every touch as handled.
		return true;
	}
}
