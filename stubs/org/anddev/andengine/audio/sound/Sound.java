/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.audio.sound;

/** Volume only; nothing is decoded or played. */
public class Sound {
	private float mVolume = 1;

	public void play() {
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
