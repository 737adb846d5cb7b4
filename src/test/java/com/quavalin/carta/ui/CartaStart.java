/*
 * Drives the real launch path under Robolectric and prints what each screen shows instead of
 * asserting anything. It builds the menu, clicks Play, builds the game from the intent the menu
 * started, then prints both hands, the current card, the pile count and the croutons, once after
 * the deal and once after a draw. Game fields are read by name through Play.get, so renaming any
 * of them in MainActivity breaks this output.
 */
package com.quavalin.carta.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavalin.carta.entity.Carta;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, under Robolectric: the menu, Play, then the game with one tap
 * on the pile. Run it with the README's start command; it prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class CartaStart {

	@Test
	public void start() {
		// Sets every media clip to 300 ms, so Kabour's sounds end within the simulated seconds
		// passed below.
		Play.host();
		GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
		Play.pass(0.5f);
		System.out.println("Menu buttons: " + Play.texts(menu.findViewById(android.R.id.content), true));
		System.out.println("Menu croutons: " + Play.texts(menu.findViewById(android.R.id.content), false));
		menu.findViewById(R.id.playBtn).performClick();
		MainActivity game = Robolectric
				.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		Play.pass(1);
		show(game, "Dealt");
		Play.tapPile(game);
		Play.pass(1);
		show(game, "After my tap on the pile and Kabour's answer");
	}

	private static String cards(Activity game, String hand) {
		List<String> cards = new ArrayList<String>();
		for (Carta carta : Play.<List<Carta>>get(game, hand)) {
			// Only cards flagged as shown print their number and type, so the output matches what
			// a player sees of Kabour's hand.
			cards.add(carta.isShown() ? carta.getNumber() + " " + carta.getType() : "(face down)");
		}
		return cards.toString();
	}

	private static void show(MainActivity game, String when) {
		Carta current = Play.get(game, "currentCarta");
		System.out.println("== " + when);
		System.out.println("Kabour's hand: " + cards(game, "hisCards"));
		System.out.println("Current card: " + current.getNumber() + " " + current.getType());
		System.out.println("Pile: " + Play.<Text>get(game, "tafri9aCountTxt").getText());
		System.out.println("My hand: " + cards(game, "myCards") + ", total "
				+ Play.<Text>get(game, "myNameTxt").getText());
		System.out.println("Croutons: " + Play.texts(game.findViewById(android.R.id.content), false));
	}
}
