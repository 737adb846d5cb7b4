package com.quavalin.carta.ui;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application class: keeps one analytics tracker per name.
 */
public class AnalyticsSampleApp extends Application {

	/** The trackers the app uses. */
	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Gets the tracker for a name, making it on first use.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		Tracker tracker = mTrackers.get(trackerId);
		if (tracker == null) {
			tracker = new Tracker();
			mTrackers.put(trackerId, tracker);
		}
		return tracker;
	}
}
