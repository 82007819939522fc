package com.calsanex.champion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calsanex.app_codes.GameRepo;
import com.calsanex.app_codes.Group;
import com.calsanex.app_codes.Groups;
import com.calsanex.app_codes.Team;
import com.calsanex.app_codes.Teams;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Team selection: choosing a team starts a new tournament.
 */
public class TakimlarActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_takimlar);

		// New Team objects, so the new tournament starts with no points.
		Teams.loadTeams();

		ListView list = (ListView) findViewById(R.id.takimList);
		list.setAdapter(new ArrayAdapter<Team>(this, R.layout.takim_item, Teams.teams) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView t = (TextView) super.getView(position, convertView, parent);
				t.setText(getItem(position).name);
				t.setCompoundDrawablesWithIntrinsicBounds(getItem(position).logoPath, 0, 0, 0);
				return t;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				takimSec(Teams.teams.get(position));
			}
		});
	}

	/**
	 * Draws the 16 teams at random into groups A to D of four, then opens the panel at week 1.
	 */
	void takimSec(Team team) {
		Teams.selectedTeam = team;

		ArrayList<Team> kura = new ArrayList<Team>(Teams.teams);
		Collections.shuffle(kura);
		Groups.groups = new ArrayList<Group>();
		for (int i = 0; i < 4; i++) {
			Group g = new Group();
			g.name = "ABCD".substring(i, i + 1);
			g.teams = new ArrayList<Team>(kura.subList(i * 4, i * 4 + 4));
			Groups.groups.add(g);
		}
		// PanelActivity starts a new game at week 1 when there is none.
		GameRepo.game = null;

		Intent i = new Intent(this, PanelActivity.class);
		startActivity(i);
	}
}
