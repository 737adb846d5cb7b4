package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera (GLES2), not the real engine: the part of the scene shown on
 * the surface, in camera units.
 */
public class Camera {

	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
