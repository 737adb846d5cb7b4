package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's ScreenOrientation (GLES2), not the real engine.
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
