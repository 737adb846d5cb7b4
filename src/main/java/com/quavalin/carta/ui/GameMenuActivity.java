/*
 * Menu screen whose four buttons start the game, leave, open the store listing, or show a Google
 * Play Games leaderboard. onCreate builds a GoogleApiClient for the Plus and Games APIs and
 * onStart connects it. Results come back through the connection callbacks here, which show Crouton
 * messages and make the leaderboard button visible. The leaderboard opens only if the client is
 * connected at the moment of the tap.
 */
package com.quavalin.carta.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class GameMenuActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
     * Request code to use when launching the resolution activity
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    private Button btnLeaderboards;
    private Context context ;
    private ConnectionResult mConnectionResult;
    private GoogleApiClient mGoogleApiClient;
	private Button playbTN  ;
	private Button exitBtn;
	private Button rateBtn;
	static final int REQUEST_LEADERBOARD = 22222;
	private static final int RC_SIGN_IN = 0;
	/**
	 * Registers this activity for both connection callbacks, so the onConnected,
	 * onConnectionSuspended and onConnectionFailed methods below all serve this client; it has to
	 * exist before onStart connects it.
	 */
	private void initGoogleApi() {
		// Create the Google Api Client with access to Plus and Games
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
	}
	@Override
	protected void onDestroy() {
		// Pending croutons are cancelled and the client is disconnected before the activity is
		// torn down.
		Crouton.cancelAllCroutons();
		if (mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_game);
		 initGoogleApi();
		 Crouton.cancelAllCroutons();
		 context = this ;
		 playbTN = (Button) findViewById(R.id.playBtn);
		 btnLeaderboards = (Button) findViewById(R.id.btnLeaderboards);	
		 // animate() uses playbTN, so it has to stay after that button is looked up.
		 animate();
		 rateBtn = (Button) findViewById(R.id.btnRating);
		 exitBtn =(Button) findViewById(R.id.btnExit);
		 rateBtn.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_down));
		 btnLeaderboards.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_down));
		 exitBtn.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_down));
		 // Each button gets its own ButtonsListener instance, and every instance branches on the
		 // clicked view's id.
		 playbTN.setOnClickListener(new ButtonsListener());
		 rateBtn.setOnClickListener(new ButtonsListener());
		 exitBtn.setOnClickListener(new ButtonsListener());
		 btnLeaderboards.setOnClickListener(new ButtonsListener());
		 Typeface face =Typeface.createFromAsset(getAssets(),
                 "font/waltographUI.ttf");
		 playbTN.setTypeface(face);
		 rateBtn.setTypeface(face);
		 exitBtn.setTypeface(face);
		 btnLeaderboards.setTypeface(face);
	
	}
	
	
	class ButtonsListener implements  android.view.View.OnClickListener{

		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.playBtn){
				// Starts MainActivity and finishes this one, so going back from the game does not
				// return to the menu.
				Intent intent = new Intent(context, MainActivity.class);  
				GameMenuActivity.this.startActivity(intent); 
				finish();
			}
			if(v.getId() == R.id.btnExit){
				finish() ;
			}
		if(v.getId() == R.id.btnLeaderboards){
			// connect() does not wait for the connection, so showScores judges by the state at the
			// moment of the tap and shows the cnx_problem alert while the client is still
			// disconnected.
			if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
                      mGoogleApiClient.connect();
            }
			showScores();
		}
		if(v.getId() == R.id.btnRating){
			// Tries the store app's market URI for this package first; if no activity can handle
			// it, opens the same listing as a web address instead.
			Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
			}
		}
			
			
		}
		 private void showScores() {
		        if (mGoogleApiClient.isConnected() && Games.Leaderboards != null) {
		        	// Opens the leaderboard given by the leaderBoard_id string resource with
		        	// request code REQUEST_LEADERBOARD; otherwise it shows an alert crouton.
		        	startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getString(R.string.leaderBoard_id)), REQUEST_LEADERBOARD);
		        } else {
		            Crouton.makeText(GameMenuActivity.this, getString(R.string.cnx_problem), Style.ALERT).show();
		        }
		    }
	
	}
	private void animate() {
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
		playbTN.setAnimation(shake);
	}
	public void onBackPressed() {
		finish();
	}
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Reconnects only for request code RC_SIGN_IN, and only when no connection attempt is
	        // already running.
	        if (requestCode == RC_SIGN_IN) {
	            if (!mGoogleApiClient.isConnecting()) {
	                mGoogleApiClient.connect();
	            }
	        }
	    }

	    @Override
	    protected void onStart() {
	        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
	            mGoogleApiClient.connect();
	        }
	        super.onStart();
	    }
	    @Override
	    public void onConnectionFailed(ConnectionResult result) {
	        // The failure has a resolution. Resolve it.
	        if (result.hasResolution()) {
	            try {
	                // The resolution is launched with REQUEST_CODE_RESOLVE_ERR; if its pending
	                // intent cannot be sent, an info crouton is shown and connect is retried at
	                // once.
	                result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
	            } catch (IntentSender.SendIntentException e) {
	            	Crouton.makeText(this, getString(R.string.cnx_encours), Style.INFO).show();
	                mGoogleApiClient.connect();
	            }
	        }
	        // Save the result.
	        mConnectionResult = result;
	        if (mConnectionResult != null && mConnectionResult.isSuccess()) {
		    	Crouton.makeText(this, getString(R.string.cnx_problem), Style.ALERT).show();
	        } 
	    }
	    @Override
	    public void onConnected(Bundle connectionHint) {
	        if (btnLeaderboards != null) {
	        	// Once connected, the leaderboard button is made visible and a cnx_done crouton is
	        	// shown.
	        	btnLeaderboards.setVisibility(View.VISIBLE);
	        }
	        Crouton.makeText(this, getString(R.string.cnx_done), Style.INFO).show();
	    }
	    @Override
	    public void onConnectionSuspended(int cause) {
	    	// A suspended connection shows an alert and asks the client to connect again right
	    	// away.
	    	Crouton.makeText(this, getString(R.string.cnx_problem), Style.ALERT).show();
	        if (mGoogleApiClient != null) {
	            mGoogleApiClient.connect();
	        }
	    }
	    @Override
	    protected void onStop() {
	        super.onStop();
	      
	    }
	  
	  
}
