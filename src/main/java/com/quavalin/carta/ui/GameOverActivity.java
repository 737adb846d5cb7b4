package com.quavalin.carta.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Game over screen: who won and both totals, with a button back to the menu for a new game.
 */
public class GameOverActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);
		Intent result = getIntent();
		((TextView) findViewById(R.id.txtWinner)).setText(result.getBooleanExtra("iWin", false)
				? R.string.ana_wins : R.string.kabour_wins);
		((TextView) findViewById(R.id.txtMyScore)).setText(getString(R.string.ana_score,
				result.getStringExtra("myScore")));
		((TextView) findViewById(R.id.txtKabourScore)).setText(getString(R.string.kabour_score,
				result.getStringExtra("kabourScore")));
		findViewById(R.id.btnNewGame).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// As the old screen's restart: the menu comes back on top.
				Intent intent = new Intent(GameOverActivity.this, GameMenuActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
	}
}
