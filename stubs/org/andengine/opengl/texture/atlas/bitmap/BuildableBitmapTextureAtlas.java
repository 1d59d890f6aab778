// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
// Nothing is packed: build() only fails, as the real builder does, when a source is larger than the atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas {
	private final int width;
	private final int height;
	final ArrayList<ITexture> sources = new ArrayList<ITexture>();

	public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
		this.width = width;
		this.height = height;
	}

	public void build(ITextureAtlasBuilder<?, ?> textureAtlasBuilder) throws TextureAtlasBuilderException {
		for (ITexture source : sources) {
			if (source.getWidth() > width || source.getHeight() > height) throw new TextureAtlasBuilderException("A source does not fit the atlas.");
		}
	}

	public void load() {
	}
}
