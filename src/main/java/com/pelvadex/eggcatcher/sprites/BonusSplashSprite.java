/*
 * Sprite that starts at y 850 and rises to y 750 over 2.5 s while fading out over 2 s.
 */
package com.pelvadex.eggcatcher.sprites;

import android.opengl.GLES10;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public final class BonusSplashSprite extends Sprite {

	public BonusSplashSprite(float positionX, TextureRegion bonusSplashRegion){
		super(positionX, 850, bonusSplashRegion);
		// The listener built on this sprite goes to the parallel modifier, which ends when its
		// longer child, the 2.5 s move, ends.
		this.registerEntityModifier(new ParallelEntityModifier(new DetachOnFinishListener2(this),
				new AlphaModifier(2, 1, 0), new MoveYModifier(2.5f, 850, 750)));
		this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	
}
