/*
 * Card sprite that carries a number and a type string alongside state flags that the modifier
 * listeners change. This class only stores that state; every field has a plain getter and setter,
 * and the animation tile is picked elsewhere from the number.
 */
package com.quavalin.carta.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Carta extends AnimatedSprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private int line ;
	/**
	 * The constructor sets only number and type, so line starts at 0 and shown and clicable start
	 * false until a caller sets them.
	 */
	private boolean shown ;
	private boolean clicable ;
	/**
	 * Starts true, while dead starts false; La3baListener sets gone to true when a modifier ends
	 * and sets dead only when the card ends with x below 0.
	 */
	private boolean gone  = true;
	private boolean dead  = false;
	private int number ;
	private String type ;
	// ===========================================================
	// Constructors
	// ===========================================================
	public Carta(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,int _number,String _type) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		number = _number ;
		type = _type ;
	}

	

	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isGone() {
		return gone;
	}

	public void setGone(boolean gone) {
		this.gone = gone;
	}

	public boolean isClicable() {
		return clicable;
	}

	public void setClicable(boolean clicable) {
		this.clicable = clicable;
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}
	
	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
