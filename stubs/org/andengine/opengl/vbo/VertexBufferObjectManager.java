package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's VertexBufferObjectManager (GLES2), not the real engine: there are no
 * vertex buffers without OpenGL, so it only gets handed around.
 */
public class VertexBufferObjectManager {
}
