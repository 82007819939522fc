/*
 * Shows how the final ended for the selected team, choosing the won or lost text from the intent's
 * int extra. Its button restarts from team selection, clearing the old screens.
 */
package com.calsanex.champion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsanex.app_codes.Teams;

/**
 * Result of the final: extra "param" 1 means the selected team won the cup, 2 that it lost.
 */
public class SonucpageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_sonucpage);

		// A missing extra defaults to 2. Any value other than exactly 1 (for example 0, 2 or 3)
		// shows the lost-the-final text.
		int param = getIntent().getIntExtra("param", 2);
		((TextView) findViewById(R.id.sonucText)).setText(getResources().getString(
				param == 1 ? R.string.cup_won : R.string.cup_lost, Teams.selectedTeam.name));
	}

	public void yeniTurnuva(View v) {
		Intent i = new Intent(this, TakimlarActivity.class);
		// Clears the whole task, so a new tournament starts with nothing behind it.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}
}
