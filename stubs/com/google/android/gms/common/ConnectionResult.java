// Stand-in for Google Play services' ConnectionResult: the outcome of a connect, not the real library.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int NETWORK_ERROR = 7;

	private final int statusCode;

	public ConnectionResult(int statusCode) {
		this.statusCode = statusCode;
	}

	public boolean isSuccess() {
		return statusCode == SUCCESS;
	}

	/** Sign-in is not rebuilt, so a failure never has a resolution. */
	public boolean hasResolution() {
		return false;
	}

	/** Does nothing, as there is never a resolution to start. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
	}
}
