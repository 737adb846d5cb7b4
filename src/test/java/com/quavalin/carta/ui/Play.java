package com.quavalin.carta.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quavalin.carta.entity.Carta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the game as a person would, through the touch surface, for the tests and the start.
 */
public class Play {

	/** The host's media: each clip lasts 300 ms. */
	public static void host() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	public static <T> T get(Object activity, String field) {
		return ReflectionHelpers.getField(activity, field);
	}

	public static void pass(float seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** A touch on the render surface at a point of the 408 by 680 camera. */
	public static void touch(Activity activity, int action, float x, float y) {
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				x * surface.getWidth() / 408.0f, y * surface.getHeight() / 680.0f, 0);
		surface.dispatchTouchEvent(event);
	}

	/** A tap on the pile, at the right of the current card. */
	public static void tapPile(Activity activity) {
		touch(activity, MotionEvent.ACTION_DOWN, 347, 340);
		touch(activity, MotionEvent.ACTION_UP, 347, 340);
	}

	/** The leftmost x of a card of my hand that no other card of my hand covers, or -1. */
	private static float free(Activity activity, Carta carta) {
		for (float x = carta.getX() + 1; x < carta.getX() + carta.getWidth(); x++) {
			boolean covered = false;
			for (Carta other : Play.<List<Carta>>get(activity, "myCards")) {
				covered |= other != carta && other.contains(x, carta.getY() + 40);
			}
			if (!covered) {
				return x;
			}
		}
		return -1;
	}

	/** Drags a card of my hand onto the current card. */
	public static void drag(Activity activity, Carta carta) {
		touch(activity, MotionEvent.ACTION_DOWN, free(activity, carta), carta.getY() + 40);
		touch(activity, MotionEvent.ACTION_MOVE, 180, 410);
		touch(activity, MotionEvent.ACTION_UP, 180, 410);
	}

	/**
	 * A card of my hand in reach that matches the current card or, with false, one that doesn't.
	 * Only a card narrower than the current one drags onto it, and only while it lies in the
	 * middle, where drag drops a card at 180,330: never while the current card is in a hand.
	 */
	public static Carta card(Activity activity, boolean matching) {
		Carta current = get(activity, "currentCarta");
		for (Carta carta : Play.<List<Carta>>get(activity, "myCards")) {
			boolean matches = carta.getType().equals(current.getType())
					|| carta.getNumber() == current.getNumber();
			if (carta.getWidth() < current.getWidth() && current.contains(180, 330)
					&& matches == matching && free(activity, carta) >= 0) {
				return carta;
			}
		}
		return null;
	}

	/** My turn: a matching card onto the current one, else a draw; then Kabour's answer. */
	public static void turn(Activity activity) {
		Carta carta = card(activity, true);
		if (carta != null) {
			drag(activity, carta);
		} else {
			tapPile(activity);
		}
		pass(1);
	}

	/** Plays turns until the game is over. */
	public static void toTheEnd(Activity activity) {
		for (int i = 0; i < 300 && !Play.<Boolean>get(activity, "goDone"); i++) {
			turn(activity);
		}
	}

	/** Runs one of Kabour's moves, as his update handler does on the engine's tick. */
	public static void kabour(MainActivity game, String method) {
		ReflectionHelpers.callInstanceMethod(game.new CartaUpdateHandler(), method);
	}

	/** The total of a hand as the game counts it; Kabour's fives count six. */
	public static int total(List<Carta> hand, boolean kabour) {
		int total = 0;
		for (Carta carta : hand) {
			int n = carta.getNumber();
			total += n >= 8 ? n + 2 : (kabour && n == 5 ? 6 : n);
		}
		return total;
	}

	/** The croutons waiting to be shown. */
	public static String croutons() {
		Object manager = ReflectionHelpers.callStaticMethod(
				ReflectionHelpers.loadClass(Play.class.getClassLoader(),
						"de.keyboardsurfer.android.widget.crouton.Manager"), "getInstance");
		return String.valueOf(ReflectionHelpers.<Object>getField(manager, "croutonQueue"));
	}

	/** The texts on screen: the buttons' and the croutons'. */
	public static List<String> texts(View view, boolean buttons) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView && view.isShown() && (view instanceof Button) == buttons) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i), buttons));
			}
		}
		return texts;
	}
}
