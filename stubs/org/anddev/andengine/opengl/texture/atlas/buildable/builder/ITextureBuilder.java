/* Stand-in for the 2D engine (org.anddev.andengine, GLES1 line), written from the game's calls: no GL, nothing drawn. See README. */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureBuilder {
	class TextureAtlasSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasSourcePackingException(final String pMessage) {
			super(pMessage);
		}
	}
}
