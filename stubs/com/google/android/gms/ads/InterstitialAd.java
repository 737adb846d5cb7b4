// Stand-in for AdMob's InterstitialAd: loads a blank ad and "shows" it to Android's log, with no
// ad server; not the real library.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads a blank ad at once. */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Logs the blank ad if it is loaded; does nothing otherwise. */
	public void show() {
		if (loaded) {
			Log.i("InterstitialAd", "Showing a blank interstitial ad for unit " + adUnitId);
		}
	}
}
