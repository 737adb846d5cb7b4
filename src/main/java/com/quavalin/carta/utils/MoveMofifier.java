package com.quavalin.carta.utils;

import android.app.Activity;

import com.quavalin.carta.entity.Direction;
import com.quavalin.carta.entity.Troll;
import com.quavalin.carta.entity.TrollPosition;
import com.quavalin.carta.listeners.TrollListeners;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * The Class MoveMofifier.
 */
public class MoveMofifier
{
	/**
	 * Move troll.
	 *
	 * @param mActivity the m activity
	 * @param sprite the sprite
	 * @param position the position
	 */
	public static void moveTroll(Activity mActivity, Sprite sprite, TrollPosition position)
	{
		// The constant is on the left, so a null direction does not throw. Null or any value other
		// than Y moves the sprite along X.
		if (Direction.Y.equals(position.getDirection()))
		{
			// Moves from getStart() to getEnd() over getTime(), with a new TrollListeners for each
			// move. Registering adds to the modifiers already on the entity; earlier moves are not
			// cancelled.
			final MoveYModifier objectMove = new MoveYModifier(position.getTime(), position.getStart(), position.getEnd(), new TrollListeners());
			sprite.registerEntityModifier(objectMove);
		}
		else
		{
			final MoveXModifier objectMove = new MoveXModifier(position.getTime(), position.getStart(), position.getEnd(), new TrollListeners());
			sprite.registerEntityModifier(objectMove);
		}// End else.
	}// End Method.
	
	/**
	 * Move troll.
	 *
	 * @param mActivity the m activity
	 * @param sprite the sprite
	 * @param position the position
	 */
	public static void moveTroll(Activity mActivity, AnimatedSprite sprite, TrollPosition position)
	{
		// Same body as the Sprite overload; only the parameter type differs, so keep all three
		// overloads in step.
		if (Direction.Y.equals(position.getDirection()))
		{
			final MoveYModifier objectMove = new MoveYModifier(position.getTime(), position.getStart(), position.getEnd(), new TrollListeners());
			sprite.registerEntityModifier(objectMove);
		}
		else
		{
			final MoveXModifier objectMove = new MoveXModifier(position.getTime(), position.getStart(), position.getEnd(), new TrollListeners());
			sprite.registerEntityModifier(objectMove);
		}// End else.
	}// End Method.
	
	/**
	 * Move troll.
	 *
	 * @param mActivity the m activity
	 * @param sprite the sprite
	 * @param position the position
	 */
	public static void moveTroll(Activity mActivity, Troll sprite, TrollPosition position)
	{
		// Same body as the other two overloads, for Troll targets.
		if (Direction.Y.equals(position.getDirection()))
		{
			final MoveYModifier objectMove = new MoveYModifier(position.getTime(), position.getStart(), position.getEnd(), new TrollListeners());
			sprite.registerEntityModifier(objectMove);
		}
		else
		{
			final MoveXModifier objectMove = new MoveXModifier(position.getTime(), position.getStart(), position.getEnd(), new TrollListeners());
			sprite.registerEntityModifier(objectMove);
		}// End else.
	}// End Method.
} // End Class.
