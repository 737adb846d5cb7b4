package org.andengine.util.color;

/**
 * Stand-in for AndEngine's Color (GLES2), not the real engine: red, green and blue from 0 to 1.
 */
public class Color {

	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0);

	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
