package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * Stand-in for AndEngine's Font (GLES2), not the real engine: a typeface at a size.
 */
public class Font {

	private final Typeface mTypeface;
	private final float mSize;

	public Font(Typeface pTypeface, float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public void load() {
	}

	public float getSize() {
		return mSize;
	}
}
