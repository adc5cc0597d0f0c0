/*
 * Shop exit button at (380, 775) in ShopActivity2's scene. Each release animates it at 100 ms per
 * tile with loop count 1, and ShopExitListener then leaves for StageActivity2. Returning true
 * consumes every touch.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class ShopItem6Sprite extends AnimatedSprite {
	final ShopActivity2 activity;
	ShopItem6Sprite(final ShopActivity2 shopActivity2,
			final TiledTextureRegion shopTextureRegion) {
		super(380, 775, shopTextureRegion);
		this.activity = shopActivity2;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent touchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY){
		if(touchEvent.isActionUp()) {
			this.animate(100L,1,new ShopExitListener(this));
		}
		return true;
	}
}
