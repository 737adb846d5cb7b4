package com.quavalin.carta.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import com.quavalin.carta.ui.GameConstants;
import com.quavalin.carta.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.sprite.Sprite;

/**
 * The Class Utils.
 */
public class Utils implements GameConstants
{
	
	/** The types. */
	private static List<String> types = new ArrayList<String>();
	
	/** The exclude. */
	private static List<Integer> exclude = new ArrayList<Integer>();
	
	// fill types
	static
	{
		// fill
		types.add(Keys.BASTOS);
		// getRandomType draws an index from 0 to 3, so this list must hold exactly four entries. A
		// fifth is never picked unless that bound changes too.
		types.add(Keys.SIOUF);
		types.add(Keys.COPAS);
		types.add(Keys.DHAB);
		// end fill.
		
		// exclude
		exclude.add(5);
		exclude.add(11);
		// end exclude
	} // End Static.
	
	/**
	 * Gets croutonConfig LONG.
	 *
	 * @return crouton settings.
	 */
	public static Configuration getConfigLong()
	{
		// Differs from getConfigShort only in duration, 5000 against 3000. Each call builds a new
		// instance.
		final Configuration croutonConfig = new Configuration.Builder()
		.setDuration(5000)
		.setInAnimation(android.R.anim.slide_in_left)
		.setOutAnimation(android.R.anim.fade_out)
		.build();
		// return setting.
		return croutonConfig;
	}// end getConfig.
	
	/**
	 * getConfigShort.
	 *
	 * @return crouton settings.
	 */
	public static Configuration getConfigShort()
	{
		final Configuration croutonConfig = new Configuration.Builder()
		.setDuration(3000)
		.setInAnimation(android.R.anim.slide_in_left)
		.setOutAnimation(android.R.anim.fade_out)
		.build();
		// return setting.
		return croutonConfig;
	}// end getConfig.
	
	/**
	 * Sets the center.
	 *
	 * @param sprite the new center
	 */
	public static void setCenter(Sprite sprite)
	{
		// set.
		sprite.setX((CAMERA_WIDTH - sprite.getWidth()) * 0.5f);
		// Centres within 408 by 680. For a sprite 100 wide and 80 high, x = (408 - 100) * 0.5 =
		// 154 and y = (680 - 80) * 0.5 = 300. A sprite larger than the area gets a negative
		// coordinate.
		sprite.setY((CAMERA_HEIGHT - sprite.getHeight()) * 0.5f);
	}// End Method.
	
	/**
	 * Sets the center x.
	 *
	 * @param sprite the new center x
	 */
	public static void setCenterX(Sprite sprite)
	{
		 
		
		// Must use the same 408 width as setCenter.
		sprite.setX((CAMERA_WIDTH - sprite.getWidth()) * 0.5f);
	}// End Method.
	
	/**
	 * Sets the center y.
	 *
	 * @param sprite the new center y
	 */
	public static void setCenterY(Sprite sprite)
	{
		 
		
		// Must use the same 680 height as setCenter.
		sprite.setY((CAMERA_HEIGHT - sprite.getHeight()) * 0.5f);
	}// End Method.
	
	/**
	 * min is inclusive and max exclusive, so (0, 4) yields 0 to 3. max must exceed min, or nextInt
	 * throws IllegalArgumentException. A new Random is made on each call.
	 */
	public static int randomNumber(int min, int max)
	{
		final Random rand = new Random();
		// return.
		return rand.nextInt(max - min) + min;
	}// end method.
	
	/**
	 * Range as in randomNumber: min inclusive, max exclusive. The excluded values lie in the range,
	 * in ascending order, and are never returned; the range must hold more values than they.
	 */
	public static int randomNumberExclud(int min, int max)
	{
		final Random rand = new Random();
		// get.
		int number = rand.nextInt(max - min - exclude.size()) + min;
		
		// checl match: each excluded value, in ascending order, at or below the number moves it up.
		int index = 0;
		// loop
		for (index = 0; index < exclude.size(); index ++)
		{
			// get.
			int value = exclude.get(index);
			if (value > number)
			{
				break;
			}// end if .
			number ++;
			
		}// End fo logic.
		
		// return.
		return number;
	}// end method.
	
	/**
	 * Range as in randomNumber: min inclusive, max exclusive. The excluded values lie in the range,
	 * in ascending order, and are never returned; the range must hold more values than they.
	 */
	public static int randomNumberExclud(int min, int max, List<Integer> integers)
	{
		final Random rand = new Random();
		// get.
		int number = rand.nextInt(max - min - integers.size()) + min;
		
		// checl match: each excluded value, in ascending order, at or below the number moves it up.
		int index = 0;
		// loop
		for (index = 0; index < integers.size(); index ++)
		{
			// get.
			int value = integers.get(index);
			if (value > number)
			{
				break;
			}// end if .
			number ++;
			
		}// End fo logic.
		
		// return.
		return number;
	}// end method.
	
	
	/**
	 * Gets randomType.
	 *
	 * @return random card type.
	 */
	public static String getRandomType()
	{
		final String type = types.get(randomNumber(0, 4));
		// return.
		return type;
	}// end method.
	
	/**
	 * getRandPhrase.
	 *
	 * @param context
	 * @return random phrae.
	 */
	public static String getRandPhrase(Context context)
	{
		final String[] array = context.getResources().getStringArray(R.array.kabbour_angry);
		// An empty string array makes randomNumber(0, 0) throw.
		final int index = Utils.randomNumber(0, array.length);
		return array[index];
		
	}// end getRandPhrase.
	
	/**
	 * getRandLuckyPhrase.
	 *
	 * @param context
	 * @return random winner phrase.
	 */
	public static String getRandLuckyPhrase(Context context)
	{
		final String[] array = context.getResources().getStringArray(R.array.kabbour_lucky);
		final int index = Utils.randomNumber(0, array.length);
		return array[index];
		
	}// end method.
	
	/**
	 * getRandUnLuckyPhrase.
	 *
	 * @param context
	 * @return unluck phrae
	 */
	public static String getRandUnLuckyPhrase(Context context)
	{
		final String[] array = context.getResources().getStringArray(R.array.kabbour_unlucky);
		final int index = Utils.randomNumber(0, array.length);
		return array[index];
		
	}// end method.
	
	/**
	 * getRandMeetingPhrase.
	 *
	 * @param context
	 * @return meeting phrase.
	 */
	public static String getRandMeetingPhrase(Context context)
	{
		final String[] array = context.getResources().getStringArray(R.array.kabbour_meeting);
		final int index = Utils.randomNumber(0, array.length);
		return array[index];
		
	}// end method.
	
	/**
	 * Update leaderboards records.
	 *
	 * @param googleApiClient the api client
	 */
	public static void updateLeaderboards(final GoogleApiClient googleApiClient, final String leaderboardId, final long mScore)
	{
		// gets the score
		PendingResult<Leaderboards.LoadPlayerScoreResult> result = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
		// The callback runs after the load completes, not before this method returns.
		result.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>()
		{
			@Override
			public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult)
			{
				// Check if the score was loaded
				if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK)
				{
					// With no stored score the total starts at 0. A stored 120 plus mScore 30
					// submits 150.
					long score = 0;
					if (loadPlayerScoreResult.getScore() != null)
					{
						score = loadPlayerScoreResult.getScore().getRawScore();
					} // End if.
					
					// get updated score.
					score += mScore;
					
					// update the leader Board.
					Games.Leaderboards.submitScore(googleApiClient, leaderboardId, score);
					

				} // End If.
			}// End Method.
		});

	}// End Method.
} // End Class.
