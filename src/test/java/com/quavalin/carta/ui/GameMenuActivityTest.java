/*
 * Checks the menu activity's buttons under Robolectric. It covers when the leaderboard button is
 * visible, before sign-in, after sign-in and offline, and where Leaderboard, Play, Rate and Exit
 * lead. It also checks which crouton texts appear. Each case gets an unstarted controller from
 * open. start runs the full lifecycle, but a case may call create alone first to inspect the
 * screen before the rest runs. Network loss is simulated by clearing the shadow
 * ConnectivityManager's active network.
 */
package com.quavalin.carta.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameMenuActivityTest {

	private ActivityController<GameMenuActivity> controller;
	private GameMenuActivity menu;

	@Before
	public void open() {
		// A new controller that has not yet been created, so each case can choose between create
		// alone and the full setup.
		controller = Robolectric.buildActivity(GameMenuActivity.class);
	}

	private void start() {
		menu = controller.setup().get();
	}

	private void offline() {
		// With no active network info, NetworkUtils.isOnline returns false, because
		// getActiveNetworkInfo then yields null.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
	}

	private View button(int id) {
		return menu.findViewById(id);
	}

	@Test
	public void opensWithItsButtonsAndShowsTheLeaderboardOnceSignedIn() {
		// Only onCreate has run here, so the leaderboard button is still hidden. The later setup
		// on the same controller runs the remaining lifecycle steps.
		menu = controller.create().get();
		assertEquals(View.GONE, button(R.id.btnLeaderboards).getVisibility());
		start();
		assertEquals(View.VISIBLE, button(R.id.btnLeaderboards).getVisibility());
		// With true, Play.texts collects the visible Button texts in view-tree order. With false
		// it collects the other visible TextViews, which here are the crouton's text.
		assertEquals(Arrays.asList("Play", "Leaderboard", "Rate", "Exit"),
				Play.texts(menu.findViewById(android.R.id.content), true));
		assertEquals(Arrays.asList("Connected to Google Play Games."),
				Play.texts(menu.findViewById(android.R.id.content), false));
	}

	@Test
	public void offlineTheLeaderboardStaysHiddenAndItsButtonShowsTheAlert() {
		offline();
		start();
		// Runs the main looper briefly so posted work, such as a crouton, reaches the view tree
		// before the checks.
		Play.pass(0.1f);
		assertEquals(View.GONE, button(R.id.btnLeaderboards).getVisibility());
		button(R.id.btnLeaderboards).performClick();
		Play.pass(0.1f);
		// Offline, the click starts no activity and only shows the connection alert.
		assertEquals(null, shadowOf(menu).getNextStartedActivity());
		assertEquals(Arrays.asList("Connection problem: check your network."),
				Play.texts(menu.findViewById(android.R.id.content), false));
	}

	@Test
	public void theLeaderboardButtonOpensTheBoard() {
		start();
		Play.pass(0.1f);
		button(R.id.btnLeaderboards).performClick();
		Intent board = shadowOf(menu).getNextStartedActivity();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", board.getAction());
		// The board id must match the one GameOverActivityTest reads back after submitting a
		// total.
		assertEquals("carta_kabour_total",
				board.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	@Test
	public void playOpensTheGame() {
		Play.host();
		start();
		button(R.id.playBtn).performClick();
		assertTrue(menu.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateOpensTheStoreAppElseTheStorePage() {
		start();
		// checkActivities(true) makes startActivity fail for an intent that nothing resolves, so
		// only intents the package manager knows can be started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent store = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.quavalin.carta.ui"));
		Intent page = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=com.quavalin.carta.ui"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// At first only the web page resolves, so the market intent fails and the click falls back
		// to the page. Once the market intent resolves too, the click picks it first.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(page, browser);
		button(R.id.btnRating).performClick();
		assertEquals(page.getData(), shadowOf(menu).getNextStartedActivity().getData());

		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(store, browser);
		button(R.id.btnRating).performClick();
		assertEquals(store.getData(), shadowOf(menu).getNextStartedActivity().getData());
	}

	@Test
	public void exitAndBackCloseIt() {
		start();
		button(R.id.btnExit).performClick();
		assertTrue(menu.isFinishing());
		// A fresh menu, because the first one is already finishing after Exit.
		menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}
}
