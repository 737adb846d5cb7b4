package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier (GLES2), not the real engine: a change of an item over time
 * that the engine's tick advances until it is finished.
 */
public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
