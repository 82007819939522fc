/*
 * Tells the player that the selected team is out, naming it from the shared Teams.selectedTeam.
 * Its button restarts from team selection.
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
 * Shown when the selected team is out of the tournament.
 */
public class EleminateActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView below, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_eleminate);

		((TextView) findViewById(R.id.eleText)).setText(getResources().getString(
				R.string.eliminated, Teams.selectedTeam.name));
	}

	public void yeniTurnuva(View v) {
		Intent i = new Intent(this, TakimlarActivity.class);
		// CLEAR_TASK together with NEW_TASK empties the task, so back from team selection cannot
		// return to screens of the finished tournament.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}
}
