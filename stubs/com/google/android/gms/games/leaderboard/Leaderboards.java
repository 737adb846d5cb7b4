// Stand-in for Google Play services' Leaderboards: keeps the local player's score for each board
// on the device (in the client context's SharedPreferences), with no server; not the real library.
package com.google.android.gms.games.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

public class Leaderboards {

	public interface LoadPlayerScoreResult {
		Status getStatus();

		/** The stored score, or null while none is stored. */
		LeaderboardScore getScore();
	}

	private static SharedPreferences prefs(GoogleApiClient client) {
		return client.getContext().getSharedPreferences("gms-leaderboards-stand-in", Context.MODE_PRIVATE);
	}

	/** There is one local player and one score per board, so span and collection are ignored. */
	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
			String leaderboardId, int span, int leaderboardCollection) {
		SharedPreferences p = prefs(client);
		final LeaderboardScore score;
		if (p.contains(leaderboardId)) {
			final long raw = p.getLong(leaderboardId, 0);
			score = () -> raw;
		} else {
			score = null;
		}
		return new PendingResult<>(new LoadPlayerScoreResult() {
			public Status getStatus() {
				return new Status(GamesStatusCodes.STATUS_OK);
			}

			public LeaderboardScore getScore() {
				return score;
			}
		});
	}

	/** Stores score as the board's score. */
	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		prefs(client).edit().putLong(leaderboardId, score).apply();
	}

	/** An intent for the board's screen, carrying its id. */
	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
	}
}
