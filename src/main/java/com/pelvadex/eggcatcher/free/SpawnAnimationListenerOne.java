/*
 * When hen one's lay animation ends, restarts its idle animation from MainActivity's frame times
 * and frames with loop count -1, which repeats continuously.
 */
package com.pelvadex.eggcatcher.free;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

final class SpawnAnimationListenerOne implements AnimatedSprite.IAnimationListener {
	final EggSpawnTask spawner;
	
	SpawnAnimationListenerOne(EggSpawnTask spawner) { this.spawner = spawner; }
	
	@Override
	public final void onAnimationEnd(AnimatedSprite animatedSprite) {
		this.spawner.activity.henOne.animate(MainActivity.henFrameTimesOne, MainActivity.henFramesOne, -1);
	}
}
