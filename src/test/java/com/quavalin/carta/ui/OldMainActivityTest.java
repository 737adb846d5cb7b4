/*
 * Plays OldMainActivity to its end and checks its game-over board. It checks the sound lists and
 * the pile after the deal, and that the two score texts are added last to the scene, with the
 * lower total in yellow. A touch on the board must finish the game and bring back the menu with
 * CLEAR_TOP. The last assertion reads MainActivity's static iCanPlay, which the touch leaves true.
 */
package com.quavalin.carta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldMainActivityTest {

	@Test
	public void theOldScreenPlaysToItsGameOverBoardWhoseTouchLeadsToTheMenu() {
		Play.host();
		OldMainActivity game = Robolectric.buildActivity(OldMainActivity.class).setup().get();
		assertEquals(27, Play.<List<?>>get(game, "kbourSoundsPlay").size());
		assertEquals(6, Play.<List<?>>get(game, "kbourSoundsAngry").size());
		assertEquals(9, Play.<List<?>>get(game, "kbourSoundsWins").size());
		// The center card left the deck.
		assertEquals(29, Play.<List<?>>get(game, "tafri9a").size());
		assertFalse(Play.<List<?>>get(game, "tafri9a").contains(Play.get(game, "currentCarta")));
		Play.pass(1);
		Play.toTheEnd(game);
		assertTrue(Play.<Boolean>get(game, "goDone"));
		List<Entity> board = game.getEngine().getScene().getChildren();
		// The score texts are the scene's last two children, with Kabour's added last.
		Text kabour = (Text) board.get(board.size() - 1), mine = (Text) board.get(board.size() - 2);
		assertTrue(mine.getText().toString().startsWith("Ana : "));
		assertTrue(kabour.getText().toString().startsWith("Kabour : "));
		// The lower total is shown in yellow.
		boolean iWin = Integer.parseInt(mine.getText().toString().substring(6)) < Integer
				.parseInt(kabour.getText().toString().substring(9));
		assertEquals(iWin ? Color.YELLOW : Color.WHITE, mine.getColor());

		// At x 204, half the camera's 408 width.
		Play.touch(game, MotionEvent.ACTION_DOWN, 204, 250);
		assertTrue(game.isFinishing());
		Intent menu = shadowOf(game).getNextStartedActivity();
		assertEquals(GameMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(MainActivity.iCanPlay);
	}
}
