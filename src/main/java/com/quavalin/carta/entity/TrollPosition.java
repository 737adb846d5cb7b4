package com.quavalin.carta.entity;

/**
 * Where a troll moves: along one axis, from start to end, over a time in seconds.
 */
public class TrollPosition {

	// ===========================================================
	// Fields
	// ===========================================================
	private final Direction direction ;
	private final float time ;
	private final float start ;
	private final float end ;

	// ===========================================================
	// Constructors
	// ===========================================================
	public TrollPosition(Direction direction, float time, float start, float end) {
		this.direction = direction;
		this.time = time;
		this.start = start;
		this.end = end;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================
	public Direction getDirection() {
		return direction;
	}

	public float getTime() {
		return time;
	}

	public float getStart() {
		return start;
	}

	public float getEnd() {
		return end;
	}
}
