// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {
	public static ITextureRegion extractFromTexture(ITexture texture) {
		return new TextureRegion(texture.getWidth(), texture.getHeight());
	}
}
