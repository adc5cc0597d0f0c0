/*
 * Sprite that grows from half size to full size while turning one full circle over 1.5 seconds,
 * then is detached by SpinDetachListener.
 */
package com.pelvadex.eggcatcher.sprites;

import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public final class SpinningEggSprite extends Sprite {

	public SpinningEggSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		// Matches the ScaleModifier's starting value, so the first frame shows no jump in size.
		this.setScale(0.5f);
		this.registerEntityModifier(new ParallelEntityModifier(
				new SpinDetachListener(this), new RotationModifier(1.5f, 0, 360),
				new ScaleModifier(1.5f, 0.5f, 1)));
	}
}
