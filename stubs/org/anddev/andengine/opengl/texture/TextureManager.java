/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Bookkeeping only. */
public class TextureManager {
	private final List<BitmapTextureAtlas> mTextures = new ArrayList<BitmapTextureAtlas>();

	public void loadTexture(final BitmapTextureAtlas pTexture) {
		this.mTextures.add(pTexture);
	}

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		Collections.addAll(this.mTextures, pTextures);
	}
}
