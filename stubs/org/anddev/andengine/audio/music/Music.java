/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.audio.music;

/** Playing state only; nothing is decoded. */
public class Music {
	private boolean mPlaying, mLooping;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
