/*
 * Completes a dashboard button press: when the press animation ends, the sprite goes back to tile
 * 0 and the OpenFeint dashboard opens.
 */
package com.pelvadex.eggcatcher.free;

import com.openfeint.api.ui.Dashboard;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class DashboardButtonListener implements AnimatedSprite.IAnimationListener {
	final DashboardButtonSprite sprite;
	
	DashboardButtonListener(DashboardButtonSprite sprite) { this.sprite = sprite; }
	
	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		sprite.setCurrentTileIndex(0);
		Dashboard.open();
	}
}
