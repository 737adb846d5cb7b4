/*
 * Plays whole games through Play.toTheEnd and checks what the end of a game shows and does. That
 * covers the winner and both totals on GameOverActivity, and the New game button's return to the
 * menu. It also covers the ad logged at game over and the total added to the leaderboard. Deals
 * are random, so the first case plays up to 30 games until it has seen both a win and a loss.
 * Leaderboard results arrive through callbacks that run only when the main looper is passed.
 */
package com.quavalin.carta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quavalin.carta.entity.Carta;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

	@Before
	public void host() {
		Play.host();
	}

	@Test
	public void aGamePlayedToItsEndShowsTheWinnerAndANewGameStartsOnMyTurn() {
		boolean won = false, lost = false;
		// Stops after 30 games or as soon as both outcomes have occurred. The assertion after the
		// loop fails if either outcome never happened.
		for (int games = 0; games < 30 && !(won && lost); games++) {
			MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
			Play.toTheEnd(game);
			assertTrue(game.isFinishing());
			// Totals are recounted with Play.total, where Kabour's fives count six, so the screen
			// is checked against an independent count.
			int mine = Play.total(Play.<List<Carta>>get(game, "myCards"), false);
			int his = Play.total(Play.<List<Carta>>get(game, "hisCards"), true);
			Intent result = shadowOf(game).getNextStartedActivity();
			assertEquals(GameOverActivity.class.getName(), result.getComponent().getClassName());
			GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, result).setup().get();
			// The lower total wins and a tie goes to Kabour. For example, totals of 20 and 20 show
			// "Kabour wins!".
			assertEquals(Arrays.asList(mine < his ? "Ana wins!" : "Kabour wins!", "Ana : " + mine,
					"Kabour : " + his), Play.texts(over.findViewById(android.R.id.content), false));
			won |= mine < his;
			lost |= mine >= his;
			if (won && lost) {
				// As a game that ends on my move leaves them.
				MainActivity.iCanPlay = false;
				// These flags are static and outlive each activity, so the game built after the
				// loop starts from whatever values remain.
				MainActivity.heCanPlay = true;
				over.findViewById(R.id.btnNewGame).performClick();
				Intent menu = shadowOf(over).getNextStartedActivity();
				assertEquals(GameMenuActivity.class.getName(), menu.getComponent().getClassName());
				// CLEAR_TOP brings back an existing menu instance rather than stacking a new one
				// above the finished screens.
				assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
				assertTrue(over.isFinishing());
			}
		}
		assertTrue(won && lost);
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.pass(1);
		// Kabour waits for my first move.
		assertEquals(5, Play.<List<Carta>>get(next, "hisCards").size());
		Play.tapPile(next);
		// Six cards means my tap drew a card, so the first move was mine.
		assertEquals(6, Play.<List<Carta>>get(next, "myCards").size());
	}

	/** Plays games until one is won, and gives its Kabour total. */
	private int win(MainActivity[] game) {
		// The one-slot array hands the last game back to the caller. The kabourScore extra is a
		// string, hence the parse.
		for (int games = 0; games < 30; games++) {
			game[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
			Play.toTheEnd(game[0]);
			Intent result = shadowOf(game[0]).getNextStartedActivity();
			if (result.getBooleanExtra("iWin", false)) {
				return Integer.parseInt(result.getStringExtra("kabourScore"));
			}
		}
		throw new AssertionError("no game won");
	}

	private long board(GoogleApiClient client) {
		// A one-element array lets the lambda store the score, since a captured local must be
		// effectively final. The callback runs only once the looper is passed, so reading earlier
		// would give 0.
		long[] score = new long[1];
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(client, "carta_kabour_total",
				LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(result -> score[0] = result.getScore().getRawScore());
		Play.pass(0.1f);
		return score[0];
	}

	@Test
	public void theGameOverShowsTheAdAndAWonGameAddsKabourTotalToTheBoard() {
		GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
				.build();
		// Seeds the board with 120. After one won game it must hold 120 plus that game's Kabour
		// total, for example 120 + 45 = 165.
		Games.Leaderboards.submitScore(client, "carta_kabour_total", 120);
		MainActivity[] game = new MainActivity[1];
		int kabour = win(game);
		Play.pass(0.1f);
		assertEquals(120 + kabour, board(client));
		// InterstitialAd.show logs under this tag when an ad is loaded, so a non-empty log shows
		// the ad was displayed.
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		// Clears the croutons left from the first game so the queue checked below holds only this
		// game's croutons.
		Crouton.cancelAllCroutons();
		win(game);
		// The alert waits behind Kabour's croutons.
		assertTrue(Play.croutons().contains("Connection problem: check your network."));
		// The second win happened offline, so its total did not reach the board.
		assertEquals(120 + kabour, board(client));
	}
}
