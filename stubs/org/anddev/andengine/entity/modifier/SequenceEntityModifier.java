/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Runs its modifiers one after another, handing time left over by one to the next. */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(0, pListener);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float step(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (this.mIndex < this.mModifiers.length) {
			used += this.mModifiers[this.mIndex].onUpdate(pSecondsElapsed - used, pItem);
			if (!this.mModifiers[this.mIndex].isFinished()) {
				break;
			}
			this.mIndex++;
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return this.mIndex >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		this.mIndex = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
