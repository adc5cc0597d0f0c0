/*
 * Animation-end callback that goes through the owning EggSpawnTask to MainActivity. It restarts
 * henThree with henFrameTimesThree and henFramesThree, looping continuously because the loop count
 * is -1.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class EggAnimationListener implements IAnimationListener {
	final EggSpawnTask owner;

	EggAnimationListener(final EggSpawnTask parent) {
		this.owner = parent;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite henThreeSprite) {
		this.owner.activity.henThree.animate(MainActivity.henFrameTimesThree,
				MainActivity.henFramesThree, -1);
	}
}
