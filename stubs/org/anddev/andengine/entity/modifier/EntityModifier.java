/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Runs for its duration, setting its value linearly by the share of time passed; the listener
 * hears once of the start and once of the end.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = this.step(pSecondsElapsed, pItem);
		if (this.isDone()) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected float step(final float pSecondsElapsed, final IEntity pItem) {
		final float left = this.mDuration - this.mElapsed;
		final float used = Math.min(pSecondsElapsed, left);
		this.mElapsed = pSecondsElapsed >= left ? this.mDuration : this.mElapsed + pSecondsElapsed;
		this.onSetValue(pItem, this.mDuration > 0 ? this.mElapsed / this.mDuration : 1);
		return used;
	}

	protected boolean isDone() {
		return this.mElapsed >= this.mDuration;
	}

	protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
	}

	protected static float between(final float pFrom, final float pTo, final float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
