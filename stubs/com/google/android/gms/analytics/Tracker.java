// Stand-in for Google Analytics' Tracker: sends each hit to Android's log, with no analytics
// server; not the real library.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private String screenName, page, title;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Logs the hit together with the tracker's screen name, page and title. */
	public void send(Map<String, String> params) {
		Log.i("Tracker", "screen=" + screenName + " page=" + page + " title=" + title + " " + params);
	}
}
