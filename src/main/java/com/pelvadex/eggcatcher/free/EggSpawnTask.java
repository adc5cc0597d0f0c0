/*
 * Drives egg spawning from a java.util.Timer. Each run that passes the spawnEnabled and landed
 * checks either ends the stage or raises the counter and shows it. It then picks a random hen and
 * egg type and builds an Egg for that hen's column. The chosen hen gets the shared grow-and-shrink
 * pulse and a two-frame lay animation, and its sound plays. The egg is handed to updateHandler to
 * be attached, because run() executes on the timer's own thread rather than the engine's update
 * thread.
 */
package com.pelvadex.eggcatcher.free;

import com.pelvadex.eggcatcher.core.GameParameters;
import com.pelvadex.eggcatcher.sprites.AttachChildRunnable;
import com.pelvadex.eggcatcher.sprites.Egg;

import java.util.TimerTask;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;

/**
 * Timer task that spawns at most one egg per run, and only while spawnEnabled is true and the
 * previous egg has landed.
 */
final class EggSpawnTask extends TimerTask {
	/**
	 * Source of the hen sprites, sounds, texture regions, game scene and update handler that each
	 * spawn reads.
	 */
	final MainActivity activity;
	ScaleModifier growModifier;
	ScaleModifier shrinkModifier;
	SequenceEntityModifier pulseModifier;
	
	EggSpawnTask(MainActivity activity) {
		this.activity = activity;
		// Each pulse step lasts 0.1 s: the scale goes from 1.0 to 1.3, then back to 1.0.
		growModifier = new ScaleModifier(0.1f, 1.0f, 1.3f);
		shrinkModifier = new ScaleModifier(0.1f, 1.3f, 1.0f);
		pulseModifier = new SequenceEntityModifier(growModifier, shrinkModifier);
	}
	@Override
	public final void run() {
		if (this.activity.spawnEnabled && Egg.isLanded()) {
			// When the counter equals the target score, the stage ends instead of spawning.
			if ((GameParameters.getCounter() == GameParameters.getTargetScore())) {
				this.activity.onStageOver();
			} else {
				GameParameters.setCounter(GameParameters.getCounter() + 1);
				this.activity.setLevelText("" + GameParameters.getCounter());
				// The pulse is shared by every spawn, so it starts again from the beginning.
				pulseModifier.reset();
				// This is a uniform pick of 1 to 4, because Math.random() stays below 1. The
				// values map to hens centered at x 75, 225, 375 and 525.
				int henNumber = (int) (Math.random() * 4 + 1);
				Sound henSound = null;
				// The egg, break-animation and money offsets are all measured from the chosen
				// hen's center x.
				int eggX = 0, eggBreakX = 0, moneyX = 0;
				switch (henNumber) {
					case 1:
						henSound = this.activity.henSoundOne;
						// Centering example: a 40-pixel-wide egg under hen one gets x = 75 - 20 =
						// 55. All three offsets use integer division, and the egg offset is taken
						// from egg1Region's width.
						eggX = 75 - (this.activity.egg1Region.getWidth() / 2);
						eggBreakX = 75 - (this.activity.eggBreakTiles.getTileWidth() / 2);
						moneyX = 75 - (this.activity.moneyRegion.getWidth() / 2);
						this.activity.henOne.registerEntityModifier(pulseModifier);
						this.activity.henOne.animate(new long[]{100, 200}, new int[]{11, 12}, 1, new SpawnAnimationListenerOne(this));
						break;
					case 2:
						henSound = this.activity.henSoundTwo;
						eggX = 225 - (this.activity.egg1Region.getWidth() / 2);
						eggBreakX = 225 - (this.activity.eggBreakTiles.getTileWidth() / 2);
						moneyX = 225 - (this.activity.moneyRegion.getWidth() / 2);
						this.activity.henTwo.registerEntityModifier(pulseModifier);
						this.activity.henTwo.animate(new long[]{100, 200}, new int[]{11, 12}, 1, new SpawnAnimationListenerTwo(this));
						break;
					case 3:
						henSound = this.activity.henSoundThree;
						eggX = 375 - (this.activity.egg1Region.getWidth() / 2);
						eggBreakX = 375 - (this.activity.eggBreakTiles.getTileWidth() / 2);
						moneyX = 375 - (this.activity.moneyRegion.getWidth() / 2);
						this.activity.henThree.registerEntityModifier(pulseModifier);
						this.activity.henThree.animate(new long[]{100, 200}, new int[]{11, 12}, 1, new EggAnimationListener(this));
						break;
					case 4:
						henSound = this.activity.henSoundFour;
						eggX = 525 - (this.activity.egg1Region.getWidth() / 2);
						eggBreakX = 525 - (this.activity.eggBreakTiles.getTileWidth() / 2);
						moneyX = 525 - (this.activity.moneyRegion.getWidth() / 2);
						this.activity.henFour.animate(new long[]{200, 300}, new int[]{11, 12}, 1, new ChickAnimationListener(this));
						this.activity.henFour.registerEntityModifier(pulseModifier);
						break;
				}
				henSound.play();
				int velocity = 0;
				int eggNumber = (int) (Math.random() * 8 + 1);	//Random return value between 1 and 8
				// Eggs 1 and 2 each come up one time in eight. With no active shield, egg 3 takes
				// four draws in eight and egg 4 takes two; an active shield swaps those two
				// shares.
				switch (eggNumber) {
					case 1:
						this.activity.eggRegion = this.activity.egg1Region;
						velocity = 200;
						eggNumber = 1;
						break;
					case 2:
						this.activity.eggRegion = this.activity.egg2Region;
						velocity = 250;
						eggNumber = 2;
						break;
					case 3:
					case 4:
					case 5:
					case 6:
						if (!GameParameters.isShieldActive()) {
							this.activity.eggRegion = this.activity.egg3Region;
							velocity = 300;
							eggNumber = 3;
						} else {
							this.activity.eggRegion = this.activity.egg4Region;
							velocity = 350;
							eggNumber = 4;
						}
						break;
					case 7:
					case 8:
						if (GameParameters.isShieldActive()) {
							this.activity.eggRegion = this.activity.egg3Region;
							velocity = 300;
							eggNumber = 3;
						} else {
							this.activity.eggRegion = this.activity.egg4Region;
							velocity = 350;
							eggNumber = 4;
						}
						break;

				}
				int level = Math.min(GameParameters.getStage(), 8);
				// Speed grows by one eighth of its base per stage, capped at stage 8. A 300 base
				// at stage 2 becomes 300 + 600/8 = 375, and 250 at stage 3 becomes 250 + 750/8 =
				// 343 after integer division. From stage 8 on, the speed doubles.
				velocity += level * velocity / 8;
				// The egg carries its type, speed, break offset and money offset; the chosen
				// region also stays in eggRegion. The scene takes the egg at its next update.
				final Egg tempEgg = new Egg(this.activity, eggX, this.activity.eggRegion, this.activity.gameScene, this.activity.updateHandler, eggNumber, velocity, eggBreakX, moneyX);
				this.activity.updateHandler.postRunnable(new AttachChildRunnable(this.activity.gameScene, tempEgg));
			}
		}
	}
}
