/*
 * Checks two helpers in Utils. randomNumberExclud must never return an excluded number and must
 * stay inside its range. updateLeaderboards must store the game total on a board that has no score
 * yet. Leaderboard calls complete only once the main looper runs, hence the idle steps.
 */
package com.quavalin.carta.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void excludedNumbersAreNeverDrawn() {
		for (int i = 0; i < 1000; i++) {
			// Over 1000 draws, results stay between 0 and 28. With no list given, 5 and 11 are
			// never returned, and with a list, its numbers are skipped instead.
			int number = Utils.randomNumberExclud(0, 29);
			assertTrue(number >= 0 && number < 29 && number != 5 && number != 11);
			number = Utils.randomNumberExclud(0, 12, Arrays.asList(3, 7));
			assertTrue(number >= 0 && number < 12 && number != 3 && number != 7);
		}
	}

	@Test
	public void aBoardWithNoScoreYetGetsTheGameTotal() {
		GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
				.build();
		Utils.updateLeaderboards(client, "board", 30);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		long[] score = new long[1];
		// Reads the score back. The one-element array lets the callback store it, and the callback
		// fires only during the idle step that follows.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(client, "board",
				LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(result -> score[0] = result.getScore().getRawScore());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(30, score[0]);
	}
}
