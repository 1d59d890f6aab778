/*
 * Opens the gfx/roach.png asset as a stream for AndEngine texture loading, and throws IOException
 * when the asset is missing.
 */
package com.privanex.ufo;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class RoachTextureSource implements IInputStreamOpener {
	private MainActivity activity;

	RoachTextureSource(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/roach.png");
	}
}
