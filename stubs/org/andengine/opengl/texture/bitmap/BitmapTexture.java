// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
	private final int width;
	private final int height;

	/** Reads the image's size from the opened stream; a stream that can't be opened throws IOException. */
	public BitmapTexture(TextureManager textureManager, IInputStreamOpener inputStreamOpener) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = inputStreamOpener.open()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	/**
	 * Empty here, unlike AndEngine, whose load hands the texture to its TextureManager for upload.
	 */
	@Override
	public void load() {
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
