/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;

/** An atlas whose regions are placed by build(); bookkeeping only. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/**
	 * Does nothing and never throws, unlike AndEngine, which packs the added sources here and
	 * throws TextureAtlasSourcePackingException when they do not fit.
	 */
	public void build(final ITextureBuilder pTextureBuilder) throws TextureAtlasSourcePackingException {
	}
}
