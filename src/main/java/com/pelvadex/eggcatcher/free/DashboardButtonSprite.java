/*
 * Home-screen button at (225, 610) that plays a 100 ms-per-frame press animation on release;
 * DashboardButtonListener then restores its idle tile and opens the dashboard.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class DashboardButtonSprite extends AnimatedSprite {
	final HomeActivity activity;
	
	DashboardButtonSprite(HomeActivity activity, TiledTextureRegion textureRegion) {
		super(225, 610, textureRegion);
		this.activity = activity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEvent.isActionUp())
			this.animate(100, 1, new DashboardButtonListener(this));
		// Every touch action is consumed here, so nothing beneath this button receives it.
		return true;
	}
}
