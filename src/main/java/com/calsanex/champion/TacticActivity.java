/*
 * Lets the player pick a formation for the selected team. The choice is stored in the static
 * Game.Dizilim and the screen closes, so the caller reads it from there.
 */
package com.calsanex.champion;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calsanex.app_codes.Game;
import com.calsanex.app_codes.Teams;

/**
 * Formation choice for the selected team; each button's tag is the formation's number.
 */
public class TacticActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_tactic);

		((TextView) findViewById(R.id.tacticTeam)).setText(Teams.selectedTeam.name);
	}

	public void dizilimSec(View v) {
		// The tag must be a numeric String. A button tagged "3" stores 3, while a non-numeric tag
		// makes parseInt throw NumberFormatException.
		Game.Dizilim = Integer.parseInt((String) v.getTag());
		// Nothing is returned through a result intent; the static field carries the choice.
		finish();
	}
}
