/*
 * Two constants naming the X and Y axes.
 */
package com.quavalin.carta.entity;

public enum Direction {
	X, 
	Y
}
