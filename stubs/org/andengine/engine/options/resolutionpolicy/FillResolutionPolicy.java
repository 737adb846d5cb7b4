package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's FillResolutionPolicy (GLES2), not the real engine: the camera fills
 * the whole surface.
 */
public class FillResolutionPolicy {
}
