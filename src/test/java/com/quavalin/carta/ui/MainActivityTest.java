/*
 * Checks MainActivity's table under Robolectric: the deal and card layout, drawing from the pile,
 * dragging a card onto the current one, and Kabour's reply. It also covers the troll animation,
 * analytics hits and the back button. Each case builds a fresh game and passes one simulated
 * second so the dealing moves finish. Hands and the pile are read by field name through Play.get.
 * My moves go through the render surface in camera coordinates, as a player's would, while single
 * Kabour moves are called directly through Play.kabour.
 */
package com.quavalin.carta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.quavalin.carta.entity.Carta;
import com.quavalin.carta.entity.Troll;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity game;

	@Before
	public void start() {
		// Clips last 300 ms, so Kabour's sounds finish inside the time the cases pass.
		Play.host();
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.pass(1);
	}

	private List<Carta> cards(String hand) {
		return Play.get(game, hand);
	}

	@Test
	public void dealsFiveCardsEachAndTheCurrentCard() {
		assertEquals(5, cards("myCards").size());
		assertEquals(5, cards("hisCards").size());
		for (Carta carta : cards("myCards")) {
			// Positions are in the 408 by 680 camera: my row at y 570, Kabour's at 30. A drawn
			// card sits at 510 instead, as the draw case checks.
			assertEquals(570.0f, carta.getY(), 0.01f);
			assertTrue(carta.isShown());
			// Numbers 1 to 5 show tiles 0 to 4, 6 to 10 tiles 6 to 10.
			assertEquals(carta.getNumber() <= 5 ? carta.getNumber() - 1 : carta.getNumber(),
					carta.getCurrentTileIndex());
		}
		for (Carta carta : cards("hisCards")) {
			assertEquals(30.0f, carta.getY(), 0.01f);
			// Every card of Kabour's shows tile 5, which no number of mine maps to, so none of his
			// faces is visible.
			assertEquals(5, carta.getCurrentTileIndex());
		}
		Carta current = Play.get(game, "currentCarta");
		assertEquals(169.0f, current.getX(), 0.01f);
		assertEquals(290.0f, current.getY(), 0.01f);
		assertEquals(70.0f, current.getWidth(), 0.01f);
		// The first current card left the pile.
		assertFalse(cards("tafri9a").contains(current));
		// Ten cards dealt and one turned up leave 29, so the pile began with 40 cards.
		assertEquals(29, cards("tafri9a").size());
		assertEquals("29", Play.<Text>get(game, "tafri9aCountTxt").getText().toString());
		// Every clip was found.
		assertEquals(27, cards("kbourSoundsPlay").size());
		assertEquals(6, cards("kbourSoundsAngry").size());
		assertEquals(9, cards("kbourSoundsWins").size());
	}

	@Test
	public void aTapOnThePileDrawsIntoMyHandAndShowsMyTotal() {
		Carta top = cards("tafri9a").get(0);
		Play.tapPile(game);
		// The tap passes the turn to Kabour at once. iCanPlay is false until a second of his reply
		// has passed.
		assertFalse(MainActivity.iCanPlay);
		assertEquals(6, cards("myCards").size());
		assertTrue(cards("myCards").contains(top));
		assertTrue(top.isShown());
		Play.pass(1);
		assertTrue(MainActivity.iCanPlay);
		assertEquals(510.0f, top.getY(), 0.01f);
		// The name text shows my total as Play.total counts it. For example, cards 3, 8 and 10
		// give 3 + 10 + 12 = 25.
		assertEquals(Play.total(cards("myCards"), false) + "",
				Play.<Text>get(game, "myNameTxt").getText().toString());
		assertEquals("" + cards("tafri9a").size(),
				Play.<Text>get(game, "tafri9aCountTxt").getText().toString());
	}

	@Test
	public void aMatchingCardDraggedOntoTheCurrentOneIsPlayed() {
		// Draws up to ten times until my hand holds both a matching card in reach and a
		// non-matching one. Each draw passes a second for Kabour's reply.
		for (int i = 0; i < 10 && (Play.card(game, true) == null || Play.card(game, false) == null); i++) {
			Play.tapPile(game);
			Play.pass(1);
		}
		Carta other = Play.card(game, false);
		Carta current = Play.get(game, "currentCarta");
		Play.drag(game, other);
		// A non-matching card is refused: it stays in my hand, the current card is unchanged and
		// the turn is still mine.
		assertTrue(cards("myCards").contains(other));
		assertSame(current, Play.get(game, "currentCarta"));
		assertTrue(MainActivity.iCanPlay);

		Carta carta = Play.card(game, true);
		Play.drag(game, carta);
		assertFalse(cards("myCards").contains(carta));
		assertSame(carta, Play.get(game, "currentCarta"));
		assertFalse(MainActivity.iCanPlay);
		// The covered card turns face down as soon as it is replaced, before any time passes.
		assertFalse(current.isShown());
		Play.pass(1);
		// Once the move ends, the played card takes the current card's place and its 70 width.
		assertEquals(290.0f, carta.getY(), 0.01f);
		assertEquals(70.0f, carta.getWidth(), 0.01f);
		// The card it covered went to the discard, face down.
		assertEquals(33.8f, current.getX(), 0.01f);
	}

	@Test
	public void kabourPlaysAMatchingCardElseDraws() {
		List<Carta> before = new ArrayList<Carta>(cards("hisCards"));
		Carta current = Play.get(game, "currentCarta");
		boolean canPlay = false;
		// Kabour can play if any of his cards shares the current card's type or number, and the
		// branch below expects the outcome this predicts.
		for (Carta carta : before) {
			canPlay |= carta.getType().equals(current.getType())
					|| carta.getNumber() == current.getNumber();
		}
		Play.tapPile(game);
		// The pile size is read after my draw but before his reply, so a draw by him shows as one
		// card fewer.
		int pile = cards("tafri9a").size();
		Play.pass(1);
		assertTrue(MainActivity.iCanPlay);
		assertFalse(MainActivity.heCanPlay);
		if (canPlay) {
			assertEquals(4, cards("hisCards").size());
			Carta played = Play.get(game, "currentCarta");
			assertTrue(before.contains(played));
			assertTrue(played.isShown());
		} else {
			assertEquals(6, cards("hisCards").size());
			assertEquals(pile - 1, cards("tafri9a").size());
			// His drawn card becomes the sixth and stays hidden.
			assertFalse(cards("hisCards").get(5).isShown());
		}
	}

	@Test
	public void anAngryKabourSendsATrollAcrossTheScreen() {
		Scene scene = game.getEngine().getScene();
		int before = scene.getChildren().size();
		// Calls the angry move directly; it adds one Troll as the scene's last child.
		Play.kabour(game, "playKbourAngry");
		List<Entity> children = scene.getChildren();
		assertEquals(before + 1, children.size());
		Troll troll = (Troll) children.get(children.size() - 1);
		Play.pass(1);
		// After one second the troll is still in motion, between -100 and the camera's width of
		// 408.
		assertTrue(troll.getX() > -100.0f && troll.getX() < 408.0f);
		Play.pass(1.2f);
		assertFalse(scene.getChildren().contains(troll));
		// After 2.2 seconds its move has ended, so TrollListeners has detached it, and it rests at
		// its end x of 408.
		assertEquals(408.0f, troll.getX(), 0.01f);
	}

	@Test
	public void kabourClipsSendAnalyticsEventsOnlyOnline() {
		Play.kabour(game, "playKbourPlay");
		// The tracker logs each hit under the Tracker tag, so one log entry means one event was
		// sent.
		assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Kabour speaking action"));
		// Passes half a second, longer than the 300 ms clip, before the next move.
		Play.pass(0.5f);
		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Play.kabour(game, "playKbourWins");
		assertTrue(Play.<List<Music>>get(game, "kbourSoundsWins").stream().anyMatch(Music::isPlaying));
		// Offline, the win clip still plays but no second hit is logged.
		assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
	}

	@Test
	public void backReturnsToTheMenu() {
		game.onBackPressed();
		// Back finishes the game and starts the menu.
		assertTrue(game.isFinishing());
		assertEquals(GameMenuActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
