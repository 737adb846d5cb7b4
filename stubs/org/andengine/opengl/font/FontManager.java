package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager (GLES2), not the real engine: it only gets handed around.
 */
public class FontManager {
}
