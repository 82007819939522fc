/*
 * Shows two teams side by side: it goes full screen without a title bar, inflates the compare
 * layout, then fills one vertical stack per team from the static Match.currentMatch, which
 * therefore must be set before this activity starts.
 */
package com.calsanex.champion;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsanex.app_codes.Match;
import com.calsanex.app_codes.Team;

public class CompareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, otherwise Android throws, so
		// this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_compare);

		yerlestir();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void yerlestir() {
		LinearLayout stack1 = (LinearLayout) findViewById(R.id.stack11);
		LinearLayout stack2 = (LinearLayout) findViewById(R.id.stack22);

		fillStack(stack1, Match.currentMatch.team1);
		fillStack(stack2, Match.currentMatch.team2);

	}

	TextView getTV(int id) {
		return (TextView) findViewById(id);
	}

	/**
	 * Depends on the layout's child order: child 0 must be an ImageView and children 1 to 7
	 * TextViews, otherwise the casts fail; numbers become text by string concatenation.
	 */
	void fillStack(LinearLayout stack, Team team) {

		ImageView logo = (ImageView) stack.getChildAt(0);
		logo.setImageResource(team.logoPath);

		((TextView) stack.getChildAt(1)).setText(team.defence + "");
		((TextView) stack.getChildAt(2)).setText(team.middle + "");
		((TextView) stack.getChildAt(3)).setText(team.forward + "");
		((TextView) stack.getChildAt(4)).setText(team.average + "");
		((TextView) stack.getChildAt(5)).setText(team.P + "");
		((TextView) stack.getChildAt(6)).setText(team.Avg + "");
		((TextView) stack.getChildAt(7)).setText(team.Pts + "");

	}
}
