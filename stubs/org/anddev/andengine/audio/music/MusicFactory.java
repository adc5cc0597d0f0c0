/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Opens the asset at the asset base path put before its path; a missing one throws IOException. */
public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
