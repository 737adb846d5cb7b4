package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's ITiledTextureRegion (GLES2), not the real engine: a region cut into
 * tiles of one size.
 */
public interface ITiledTextureRegion extends ITextureRegion {
}
