// Stand-in for Google Play services' LeaderboardScore: a player's score on a board, not the real library.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
	long getRawScore();
}
