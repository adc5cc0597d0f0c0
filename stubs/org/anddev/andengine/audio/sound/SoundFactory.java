/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Opens the asset; a missing one throws IOException. */
public final class SoundFactory {
	private SoundFactory() {
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
