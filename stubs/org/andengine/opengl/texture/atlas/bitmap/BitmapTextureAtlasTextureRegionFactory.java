// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, AssetManager assetManager, String assetPath) {
		return createTiledFromAsset(atlas, assetManager, assetPath, 1, 1);
	}

	/** A missing asset throws an UncheckedIOException around the IOException. */
	public static ITiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas, AssetManager assetManager, String assetPath, int columns, int rows) {
		ITexture source;
		try {
			// The atlas is ignored; AndEngine's factory adds the image to it for build() to pack.
			source = new BitmapTexture(null, () -> assetManager.open(assetPath));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new TextureRegion(source.getWidth() / columns, source.getHeight() / rows);
	}
}
