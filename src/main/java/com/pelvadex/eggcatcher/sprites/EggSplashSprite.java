package com.pelvadex.eggcatcher.sprites;

import android.opengl.GLES10;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Score mark shown at y 720 when an egg is caught.
 */
public final class EggSplashSprite extends Sprite {

	public EggSplashSprite(float positionX, TextureRegion eggSplashTextureRegion) {
		// Fades 1 to 0 over 2 s while rising from 720 to 650 over 2.5 s; the listener acts when
		// the parallel modifier finishes.
		super(positionX, 720, eggSplashTextureRegion);
		
		//Initialize Entity Modifiers
		//FadeOut the splash mark and simultaneously move it upwards.
		this.registerEntityModifier(new ParallelEntityModifier(new DetachOnFinishListener(this),
				new AlphaModifier(2, 1, 0), new MoveYModifier(2.5f, 720, 650)));
		// Source-alpha blending makes the fade show as transparency.
		this.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		
		
	}//end of constructor(float, TextureRegion)
}//end of EggSplashSprite{...}
