package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions (GLES2), not the real engine: how a texture is
 * filtered.
 */
public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
}
