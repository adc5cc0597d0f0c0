/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Regions sized by the asset image's bounds, read at the asset base path put before every path.
 * A missing image, or one that does not fit its atlas, throws IllegalArgumentException.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
			final int pX, final int pY) {
		final int[] size = readSize(pAtlas, pContext, pAssetPath, pX, pY);
		return new TextureRegion(pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath,
			final int pX, final int pY, final int pTileColumns, final int pTileRows) {
		final int[] size = readSize(pAtlas, pContext, pAssetPath, pX, pY);
		return new TiledTextureRegion(pX, pY, size[0], size[1], pTileColumns, pTileRows);
	}

	/**
	 * Every region on a buildable atlas is put at 0,0 and build() never moves it, unlike
	 * AndEngine, where build() packs the regions into separate places.
	 */
	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pTileColumns, final int pTileRows) {
		return createTiledFromAsset(pAtlas, pContext, pAssetPath, 0, 0, pTileColumns, pTileRows);
	}

	private static int[] readSize(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing asset: " + path, e);
		}
		if (options.outWidth <= 0 || pX + options.outWidth > pAtlas.getWidth() || pY + options.outHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Asset " + path + " does not fit its atlas");
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
