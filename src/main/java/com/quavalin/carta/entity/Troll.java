/*
 * Plain sprite with an explicit width and height that passes every argument straight to the Sprite
 * constructor and adds no state or behaviour of its own.
 */
package com.quavalin.carta.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Troll extends Sprite {

	// ===========================================================
	// Constructors
	// ===========================================================
	public Troll(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,vertexBufferObjectManager);
		
	}
}
