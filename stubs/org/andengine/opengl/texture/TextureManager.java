package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager (GLES2), not the real engine: there are no textures
 * without OpenGL, so it only gets handed around.
 */
public class TextureManager {
}
