/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Steps its frames with time; the current tile lives on its TiledTextureRegion. After loopCount
 * passes (-1: forever) the animation stops on its last frame and the listener runs once.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	private volatile Animation mAnimation;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return this.getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public boolean isAnimationRunning() {
		return this.mAnimation != null;
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop) {
		return this.animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 1, null);
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pAnimationListener) {
		final int tileCount = this.getTextureRegion().getTileCount();
		final long[] durations = new long[tileCount];
		final int[] frames = new int[tileCount];
		for (int i = 0; i < tileCount; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		return this.animate(durations, frames, pLoopCount, pAnimationListener);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		return this.animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.setCurrentTileIndex(pFrames[0]);
		this.mAnimation = new Animation(pFrameDurations, pFrames, pLoopCount, pAnimationListener);
		return this;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		final Animation animation = this.mAnimation;
		if (animation == null) {
			return;
		}
		animation.mElapsed += pSecondsElapsed * 1000;
		final long[] durations = animation.mFrameDurations;
		if (animation.mLoopCount != LOOP_CONTINUOUS && animation.mElapsed >= animation.mPassDuration * (double) Math.max(1, animation.mLoopCount)) {
			this.setCurrentTileIndex(animation.mFrames[animation.mFrames.length - 1]);
			if (this.mAnimation == animation) {
				this.mAnimation = null;
			}
			if (animation.mListener != null) {
				animation.mListener.onAnimationEnd(this);
			}
			return;
		}
		double position = animation.mElapsed % animation.mPassDuration;
		int frame = 0;
		while (position >= durations[frame]) {
			position -= durations[frame];
			frame++;
		}
		this.setCurrentTileIndex(animation.mFrames[frame]);
	}

	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final class Animation {
		final long[] mFrameDurations;
		final int[] mFrames;
		final int mLoopCount;
		final IAnimationListener mListener;
		final long mPassDuration;
		double mElapsed;

		Animation(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pListener) {
			this.mFrameDurations = pFrameDurations;
			this.mFrames = pFrames;
			this.mLoopCount = pLoopCount;
			this.mListener = pListener;
			long passDuration = 0;
			for (final long duration : pFrameDurations) {
				passDuration += duration;
			}
			this.mPassDuration = passDuration;
		}
	}
}
