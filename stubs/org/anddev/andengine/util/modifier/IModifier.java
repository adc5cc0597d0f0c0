/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.util.modifier;

/**
 * Declares fewer methods than the engine's interface, which also has duration, listener and copy
 * methods.
 */
public interface IModifier<T> {
	/** Steps the modifier and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
