/*
 * Supplies the engine with an input stream over the asset gfx/menu.png, opened afresh through the
 * activity's AssetManager on every call.
 */
package com.privanex.ufo;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MenuImageOpener implements IInputStreamOpener {
	private MainActivity activity;

	MenuImageOpener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/menu.png");
	}
}
