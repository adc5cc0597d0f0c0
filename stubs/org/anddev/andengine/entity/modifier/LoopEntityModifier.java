/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifier loopCount times. */
public class LoopEntityModifier extends EntityModifier {
	/**
	 * A loop count of -1 makes this modifier finish at once without ever running its inner
	 * modifier, unlike AndEngine, where -1 (LoopModifier.LOOP_CONTINUOUS) repeats it forever.
	 */
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoopsDone;

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		super(0, null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float step(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (this.mLoopsDone < this.mLoopCount) {
			used += this.mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoopsDone++;
			this.mModifier.reset();
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return this.mLoopsDone >= this.mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoopsDone = 0;
		this.mModifier.reset();
	}
}
