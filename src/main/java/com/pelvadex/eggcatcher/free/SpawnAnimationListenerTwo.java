/*
 * Works like the hen one listener but for henTwo: after the lay animation, henFramesTwo plays
 * again with henFrameTimesTwo in a continuous loop.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class SpawnAnimationListenerTwo implements AnimatedSprite.IAnimationListener {
	final EggSpawnTask spawner;
	
	SpawnAnimationListenerTwo(EggSpawnTask spawner) { this.spawner = spawner; }
	
	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		this.spawner.activity.henTwo.animate(MainActivity.henFrameTimesTwo, MainActivity.henFramesTwo, -1);
	}
}
