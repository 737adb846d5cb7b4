package com.quavalin.carta.utils;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void aBoardWithNoScoreYetGetsTheGameTotal() {
		GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
				.build();
		Utils.updateLeaderboards(client, "board", 30);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		long[] score = new long[1];
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(client, "board",
				LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(result -> score[0] = result.getScore().getRawScore());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(30, score[0]);
	}
}
