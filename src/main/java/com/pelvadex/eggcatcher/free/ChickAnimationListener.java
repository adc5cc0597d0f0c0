/*
 * Animation-end callback that restarts henFour on the owner's MainActivity. It uses
 * henFrameTimesFour and henFramesFour with loop count -1, so the animation repeats continuously.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class ChickAnimationListener implements IAnimationListener {
	final EggSpawnTask owner;

	ChickAnimationListener(final EggSpawnTask parent) {
		this.owner = parent;
	}

	@Override
	public final void onAnimationEnd(final AnimatedSprite henFour) {
		this.owner.activity.henFour.animate(MainActivity.henFrameTimesFour,
				MainActivity.henFramesFour, -1);
	}
}
