/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.engine.handler;

/**
 * AndEngine's IUpdateHandler also declares reset(); this one has only onUpdate.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
