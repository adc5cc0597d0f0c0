/*
 * Handles one falling egg. The constructor gives the egg a downward speed through a PhysicsHandler
 * and posts a shadow sprite. On each frame, onManagedUpdate checks in order for a catch by either
 * basket, a hit on one of three power-up grass sprites, and reaching the ground. A catch adds
 * points by egg type, updates the activity's score texts and may spawn a BonusEgg. The other three
 * outcomes count as misses that remove life icons from the activity's lifeSprites and can end the
 * game. Every outcome sets the static landed flag and detaches the egg and its shadow.
 */
package com.pelvadex.eggcatcher.sprites;

import android.opengl.GLES10;
import android.util.Log;

import com.pelvadex.eggcatcher.core.GameParameters;
import com.pelvadex.eggcatcher.core.TextureRegions;
import com.pelvadex.eggcatcher.free.MainActivity;
import com.pelvadex.eggcatcher.sprites.detachable.DetachableSprite;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public final class Egg extends DetachableSprite {

	/**
	 * Shared by all eggs: each constructor clears it, and the next markLanded call from any egg
	 * sets it. It starts true, so nothing counts as falling before the first egg exists.
	 */
	private static boolean landed = true;
	/**
	 * eggType selects the scoring and miss rules (1 to 4). positionX places the shadow and
	 * broken-egg sprites, and pointsX places the splash and bonus sprites.
	 */
	private int eggType, positionX, pointsX;
	private Scene scene;
	
	private PhysicsHandler physicsHandler; 
	/**
	 * Supplies the baskets, grass sprites, sounds, score texts and the lifeSprites list.
	 */
	private MainActivity activity;
	
	private RunnableHandler runnableHandler;
	
	Sprite  shadowSprite;					//ground sprite below the egg, scaled as the egg falls
	
	
	public Egg(MainActivity act, float pX, TextureRegion region, Scene aScene,
			RunnableHandler rHandler, int type, int ySpeed, int xPosition, int xPoints) {
		// Every egg starts at y 270; only x varies.
		super(pX, 270, region, aScene, rHandler);
		landed = false;
				
		activity = act;
		scene = aScene;
		physicsHandler = new PhysicsHandler(this);
		
		
		// Slow mode cuts the speed by 20%: a ySpeed of 200 becomes 200 - 40 = 160.
		if (GameParameters.isSlowActive() == true){
			
			Log.i("[Egg] : " , "Egg(), ((float)EGG_Y_VELOCITY - ((float)EGG_Y_VELOCITY * ((float)20.0/(float)100.0))) : " + (((float)ySpeed) - ((float)ySpeed * ((float)20.0/(float)100.0))));
			
			physicsHandler.setVelocityY((float)ySpeed - ((float)ySpeed * ((float)20.0/(float)100.0)));
		
		}else{
			physicsHandler.setVelocityY(ySpeed);
		}
		
		// Registering the handler is what moves the egg; the velocity is applied during each
		// managed update.
		registerUpdateHandler(physicsHandler);
		
		runnableHandler = rHandler;
		eggType = type;
		positionX = xPosition;
		pointsX = xPoints;
		
		
		// The shadow's bottom edge sits at y 900, using the height of region 33. It keeps that
		// position, and only its scale changes on each frame.
		shadowSprite = new Sprite(positionX, 900 - TextureRegions.getTextureRegion(33).getHeight(), TextureRegions.getTextureRegion(33));
		
		rHandler.postRunnable(new AttachChildRunnable(scene, shadowSprite)); //attach the ground sprite to the scene at its next update
		
	}
	
	
	public static boolean isLanded(){
		return landed;
	}
	
	
	public static void markLanded(){
		landed = true;
	}
	
	
	@Override
	protected final void onManagedUpdate(final float pSecondsElapsed) {
		
		// Any exception is logged, and the rest of that frame is skipped, including the super
		// call.
		try{
		
			//Player collides with egg.
			if (this.collidesWith(activity.getBasketSprite())
					|| (GameParameters.isSecondBasketActive() == true && this.collidesWith(activity.getSecondBasketSprite()))) {
				
				// Pulses the basket that caught the egg from scale 1.0 to 1.3 and back over 0.2 s.
				// The main basket wins if both baskets collide.
				ScaleModifier scaleMod1 = new ScaleModifier(0.1f, 1.0f, 1.3f);
				ScaleModifier scaleMod2 = new ScaleModifier(0.1f, 1.3f, 1.0f);
				SequenceEntityModifier sequenceMod = new SequenceEntityModifier(scaleMod1, scaleMod2);
				
				if (this.collidesWith(activity.getBasketSprite())){
					//Apply scaling effect whenever the player collides with the egg.
					activity.getBasketSprite().registerEntityModifier(sequenceMod);
				}else if (GameParameters.isSecondBasketActive() == true && this.collidesWith(activity.getSecondBasketSprite())){
					activity.getSecondBasketSprite().registerEntityModifier(sequenceMod);
				}
				
				
				activity.getBasketSound().play();
				TextureRegion tRegion = null;
				int eggPoints = 0;
				// Type 1 scores nothing and shows no splash. Types 2, 3 and 4 add 1, 2 and 5
				// points and use splash regions 11, 12 and 13.
				switch(eggType){
				case 1:
					tRegion = null;
					eggPoints = 0;
					break;
				case 2:
					tRegion = TextureRegions.getTextureRegion(11);
					eggPoints = 1;
					break;
				case 3:
					tRegion = TextureRegions.getTextureRegion(12);
					eggPoints = 2;
					break;
				case 4:
					tRegion = TextureRegions.getTextureRegion(13);
					eggPoints = 5;
					
					//Create a bonus sprite
					int bonusY = 775 - TextureRegions.getTextureRegion(10).getHeight();
					// Type 4 also drops a BonusEgg at pointsX, placed so that its bottom edge is
					// at y 775.
					BonusEgg bEgg = new BonusEgg(pointsX, bonusY, TextureRegions.getTextureRegion(10), scene, runnableHandler);
				
					//Attach the bonus to the scene
					scene.attachChild(bEgg);
					break;
				}//end of switch()
				
				// tRegion stays null for type 1 and for any unknown type, which skips scoring and
				// the splash.
				if(tRegion != null){
					try{
						//add points to score
						GameParameters.setScore(eggPoints + GameParameters.getScore());
						activity.setScoreText("" + GameParameters.getScore());
						
						// Because the test is >=, the best score follows the score once they tie:
						// with best 12, a 1-point catch at score 12 moves both to 13.
						if(GameParameters.getScore() >= GameParameters.getBestScore()){
							GameParameters.setBestScore(GameParameters.getScore());
							activity.setBestScoreText("" + GameParameters.getBestScore());
						}//end of if()
						
						//show egg splash
						EggSplashSprite eggSplash = new EggSplashSprite(pointsX, tRegion);
						scene.attachChild(eggSplash);
						
					}catch(Exception ex){
						Log.e("[Egg] : ", "Exception in initializeEggPoints(), ex : " + ex, ex);
					}
				}//end of if()
				
				// A caught egg is finished: set the shared flag and take the egg and its shadow
				// out of the scene.
				Egg.markLanded();
				this.detachShape(this);
				this.detachShape(shadowSprite);
				
				
				
			} else if (GameParameters.isFastFallActive() == true && this.collidesWith(activity.getGreenGrassSprite())){
				
				// The fast-fall grass works once. The egg stops, starts a 2 s fade and is
				// detached, and the grass sprite is detached and its flag cleared, so the next egg
				// skips this branch.
				physicsHandler.setVelocityY(0);
				AlphaModifier phfade = new AlphaModifier(2, 1, 0);
				this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
				this.registerEntityModifier(phfade);
				Egg.markLanded();
				this.detachShape(this);
				this.detachShape(shadowSprite);
				
				this.detachShape(activity.getGreenGrassSprite());
				
				GameParameters.setFastFallActive(false);
				
				// The same miss rules repeat in all three grass branches and the ground branch.
				// Type 1 clears every life icon, sets misses to 0 and ends the game. Types 2 to 4
				// fall through to one shared case that drops the last icon and removes one miss.
				switch (eggType) {
				case 1:
					//Losing this egg type ends the game
					
					//removeAll Life sprites
					if (GameParameters.getMaxMisses() > 0) {

						// Detaches every life icon before emptying the list; calling removeAll
						// with the list itself clears it.
						for (int i = 0; i < activity.lifeSprites.size(); i++) 
						{
							Basket tempBasket = (Basket) activity.lifeSprites.get(i);
							tempBasket.detachShape(tempBasket);
						}
						
						activity.lifeSprites.removeAll(activity.lifeSprites);
						
						// Minus Life
						GameParameters.setMaxMisses(0);

					}// end of if()
					
					//Call onGameOver()
					activity.onGameOver();
					
					break;
					
				case 2:
					
				case 3:

				case 4:
					
					//Missed Egg
					if (GameParameters.getMaxMisses() > 0) {
			
						// Detach Life sprite
						Basket tempBasket = (Basket) activity.lifeSprites.get(activity.lifeSprites.size() - 1);
						// Icons are removed from the end of the list. With 3 misses left, this
						// miss leaves 2 and one icon fewer.
						tempBasket.detachShape(tempBasket);
						activity.lifeSprites.remove(activity.lifeSprites.size() - 1);
			
						// Minus Life
						GameParameters.setMaxMisses(GameParameters.getMaxMisses() - 1);
					
					}//end if(), live sprite detached
					
					break;
				
				}//end switch
				
				// Ends the game when a type 2 to 4 miss used the last life; case 1 has ended it.
				if (eggType != 1 && GameParameters.getMaxMisses() == 0) {
					//Call onGameOver()
					activity.onGameOver();
				}
				
			} else if(GameParameters.isPowerUpActive() == true && this.collidesWith(activity.getGreenGrassCopySprite())){
				
				// Works like the fast-fall branch, but for the power-up grass copy sprite and the
				// powerUpActive flag.
				physicsHandler.setVelocityY(0);
				AlphaModifier phfade = new AlphaModifier(2, 1, 0);
				this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
				this.registerEntityModifier(phfade);
				Egg.markLanded();
				this.detachShape(this);
				this.detachShape(shadowSprite);
				
				this.detachShape(activity.getGreenGrassCopySprite());
				
				GameParameters.setPowerUpActive(false);

				switch (eggType) {
				case 1:
					//Losing this egg type ends the game
					
					//removeAll Life sprites
					if (GameParameters.getMaxMisses() > 0) {

						for (int i = 0; i < activity.lifeSprites.size(); i++) 
						{
							Basket tempBasket = (Basket) activity.lifeSprites.get(i);
							tempBasket.detachShape(tempBasket);
						}
						
						activity.lifeSprites.removeAll(activity.lifeSprites);
						
						// Minus Life
						GameParameters.setMaxMisses(0);

					}// end of if()
					
					//Call onGameOver()
					activity.onGameOver();
					
					break;
					
				case 2:
					
				case 3:

				case 4:
					
					//Missed Egg
					if (GameParameters.getMaxMisses() > 0) {
			
						// Detach Life sprite
						Basket tempBasket = (Basket) activity.lifeSprites.get(activity.lifeSprites.size() - 1);
						tempBasket.detachShape(tempBasket);
						activity.lifeSprites.remove(activity.lifeSprites.size() - 1);
			
						// Minus Life
						GameParameters.setMaxMisses(GameParameters.getMaxMisses() - 1);
					
					}//end if(), live sprite detached
					
					break;
				
				}//end switch
				
				if (eggType != 1 && GameParameters.getMaxMisses() == 0) {
					//Call onGameOver()
					activity.onGameOver();
				}
							
				
			}else if (GameParameters.isMagnetActive() == true && this.collidesWith(activity.getYellowGrassSprite())){
				
				// Same pattern for the yellow grass sprite and the magnetActive flag.
				physicsHandler.setVelocityY(0);
				AlphaModifier phfade = new AlphaModifier(2, 1, 0);
				this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
				this.registerEntityModifier(phfade);
							
				Egg.markLanded();
				this.detachShape(this);
				this.detachShape(shadowSprite);
				
				this.detachShape(activity.getYellowGrassSprite());
				
				GameParameters.setMagnetActive(false);
				
				switch (eggType) {
				case 1:
					//Losing this egg type ends the game
					
					//removeAll Life sprites
					if (GameParameters.getMaxMisses() > 0) {

						for (int i = 0; i < activity.lifeSprites.size(); i++) 
						{
							Basket tempBasket = (Basket) activity.lifeSprites.get(i);
							tempBasket.detachShape(tempBasket);
						}
						
						activity.lifeSprites.removeAll(activity.lifeSprites);
						
						// Minus Life
						GameParameters.setMaxMisses(0);

					}// end of if()
					
					//Call onGameOver()
					activity.onGameOver();
					
					break;
					
				case 2:
					
				case 3:

				case 4:
					
					//Missed Egg
					if (GameParameters.getMaxMisses() > 0) {
			
						// Detach Life sprite
						Basket tempBasket = (Basket) activity.lifeSprites.get(activity.lifeSprites.size() - 1);
						tempBasket.detachShape(tempBasket);
						activity.lifeSprites.remove(activity.lifeSprites.size() - 1);
			
						// Minus Life
						GameParameters.setMaxMisses(GameParameters.getMaxMisses() - 1);
					
					}//end if(), live sprite detached
					
					break;
				
				}//end switch
				
				if (eggType != 1 && GameParameters.getMaxMisses() == 0) {
					//Call onGameOver()
					activity.onGameOver();
				}
				
			}else if (this.getY() > (1000 - TextureRegions.getEggBreakTiles().getTileHeight() - 100)) {
				// The egg counts as broken once y passes 1000 minus the broken-egg tile height
				// minus 100; with a 100-pixel tile, that means y above 800.
				Egg.markLanded();
				this.detachShape(this);
				this.detachShape(shadowSprite);
				
				//play splash sound
				activity.getEggBreakSound().play();
				
				switch (eggType) {
				case 1:
					//Losing this egg type ends the game
					
					//removeAll Life sprites
					if (GameParameters.getMaxMisses() > 0) {

						for (int i = 0; i < activity.lifeSprites.size(); i++) 
						{
							Basket tempBasket = (Basket) activity.lifeSprites.get(i);
							tempBasket.detachShape(tempBasket);
						}
						
						activity.lifeSprites.removeAll(activity.lifeSprites);
						
						// Minus Life
						GameParameters.setMaxMisses(0);

					}// end of if()
					
					//Call onGameOver()
					activity.onGameOver();
					
					break;
					
				case 2:
					
				case 3:

				case 4:
					
					//Missed Egg
					if (GameParameters.getMaxMisses() > 0) {
			
						// Detach Life sprite
						Basket tempBasket = (Basket) activity.lifeSprites.get(activity.lifeSprites.size() - 1);
						tempBasket.detachShape(tempBasket);
						activity.lifeSprites.remove(activity.lifeSprites.size() - 1);
			
						// Minus Life
						GameParameters.setMaxMisses(GameParameters.getMaxMisses() - 1);
					
					}//end if(), live sprite detached

					//Show splashed eggs
					try{
						// The broken-egg sprite starts at that same ground threshold, at positionX
						// rather than the egg's current x.
						final int initSplY = 1000 - TextureRegions.getEggBreakTiles().getTileHeight() - 100;
						
						// Types 2 to 4 reach this block, and each gets a fresh deep copy of the
						// broken-egg tiles for its type.
						if(eggType == 2){
							FadingEggSprite fadingEggSprite = new FadingEggSprite(positionX, initSplY, TextureRegions.getEggBreakTiles(), scene, runnableHandler);
							scene.attachChild(fadingEggSprite);
						}else if(eggType == 3){
							FadingEggSprite fadingEggSprite2 = new FadingEggSprite(positionX, initSplY, TextureRegions.getBrownBreakTiles(), scene, runnableHandler);
							scene.attachChild(fadingEggSprite2);
						}else if(eggType == 1){
							FadingEggSprite fadingEggSprite3 = new FadingEggSprite(positionX, initSplY, TextureRegions.getSolidBreakTiles(), scene, runnableHandler);
							scene.attachChild(fadingEggSprite3);
						}else if(eggType == 4){
							FadingEggSprite fadingEggSprite4 = new FadingEggSprite(positionX, initSplY, TextureRegions.getGoldenBreakTiles(), scene, runnableHandler);
							scene.attachChild(fadingEggSprite4);
						}
						
					}catch(Exception ex){
						Log.e("[Egg] : ", "Exception in initializeSplashedEgg(), ex : " + ex, ex);
					}
					
					break;
				
				}//end switch
				
				if (eggType != 1 && GameParameters.getMaxMisses() == 0) {
					//Call onGameOver()
					activity.onGameOver();
				}
				
				
				
			}//end of if()
			
			//calculate the scaling factor for a game element
			int roundScaling = 2;
			Log.d("xAx",""+(1000.0F/this.getY())/roundScaling);
			// Shadow scale is (1000 / y) / 2, so it shrinks as the egg falls: about 1.85 at the
			// start height of 270, 1.0 at y 500 and 0.625 at y 800.
			shadowSprite.setScale((1000.0F/this.getY())/roundScaling);
			
			
			// Runs the registered physics handler and entity modifiers; without this call the egg
			// would not move.
			super.onManagedUpdate(pSecondsElapsed);
		
	}catch(Exception ex){
		Log.e("[Egg] : " , "Exception in onManagedUpdate(), ex : "  + ex, ex);
	}
	
	}//end of onManagedUpdate(float)
	
	
}//end of Egg{...}
