package org.andengine.engine.handler;

/**
 * Stand-in for AndEngine's IUpdateHandler (GLES2), not the real engine: run on every tick.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
