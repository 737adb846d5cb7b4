package org.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity (GLES2), not the real engine: what a modifier moves.
 */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	boolean detachSelf();
}
