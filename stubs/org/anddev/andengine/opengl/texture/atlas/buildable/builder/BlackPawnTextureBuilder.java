/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureBuilder implements ITextureBuilder {
	private final int mTextureAtlasSourceSpacing;

	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
	}
}
