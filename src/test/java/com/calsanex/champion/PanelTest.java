/*
 * Robolectric tests of team selection and of PanelActivity, including the compare and tactic
 * screens it opens. The class also holds the helpers MatchTest imports. choose picks a team in
 * TakimlarActivity, which reloads the teams, draws groups and clears the game. panel opens the
 * panel, which builds the week's match. text, child, image and released read views, drawable
 * resources and player state.
 */
package com.calsanex.champion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calsanex.app_codes.Game;
import com.calsanex.app_codes.GameRepo;
import com.calsanex.app_codes.Group;
import com.calsanex.app_codes.Groups;
import com.calsanex.app_codes.Hakemler;
import com.calsanex.app_codes.Match;
import com.calsanex.app_codes.Team;
import com.calsanex.app_codes.Teams;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {

	@Before
	public void media() {
		// Every media source reports a 500 ms duration with no delay, so the panel music can play
		// under the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** Chooses the team at that list position in team selection; returns the intent it starts. */
	static Intent choose(int position) {
		TakimlarActivity t = Robolectric.buildActivity(TakimlarActivity.class).setup().get();
		shadowOf((ListView) t.findViewById(R.id.takimList)).performItemClick(position);
		// Returns the intent that selection started, consuming it from the shadow.
		return shadowOf(t).getNextStartedActivity();
	}

	static PanelActivity panel() {
		return Robolectric.buildActivity(PanelActivity.class).setup().visible().get();
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String child(View parent, int i) {
		return ((TextView) ((ViewGroup) parent).getChildAt(i)).getText().toString();
	}

	static boolean released(MediaPlayer player) {
		// A player counts as released once its shadow reaches the END state.
		return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
	}

	static int image(ImageView v) {
		// Works only for drawables created from a resource id.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void choosingATeamStartsANewTournament() {
		// A game set beforehand must be cleared by choosing a team.
		GameRepo.game = new Game();
		TakimlarActivity t = Robolectric.buildActivity(TakimlarActivity.class).setup().get();
		ListView list = t.findViewById(R.id.takimList);
		assertEquals(16, list.getAdapter().getCount());
		for (int i = 0; i < 16; i++)
			assertSame(Teams.teams.get(i), list.getAdapter().getItem(i));
		assertEquals("Argentina", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

		// Position 4 is England.
		shadowOf(list).performItemClick(4);
		assertSame(Teams.England, Teams.selectedTeam);
		assertNull(GameRepo.game);
		assertEquals(PanelActivity.class.getName(),
				shadowOf(t).getNextStartedActivity().getComponent().getClassName());
		Set<Team> drawn = new HashSet<Team>();
		for (int g = 0; g < 4; g++) {
			assertEquals("ABCD".substring(g, g + 1), Groups.groups.get(g).name);
			assertEquals(4, Groups.groups.get(g).teams.size());
			drawn.addAll(Groups.groups.get(g).teams);
		}
		// Four groups of four whose union equals all 16 teams means each team is drawn exactly
		// once.
		assertEquals(new HashSet<Team>(Teams.teams), drawn);

		// Choosing again reloads the teams, so England's 9 points fall back to 0; position 12 is
		// Spain.
		Teams.England.Pts = 9;
		choose(12);
		assertEquals("Spain", Teams.selectedTeam.name);
		assertEquals(0, Teams.England.Pts);
	}

	@Test
	public void panelShowsTheWeeksMatch() {
		choose(5);
		PanelActivity p = panel();
		Team me = Teams.selectedTeam;
		Group mine = null;
		for (Group g : Groups.groups)
			if (g.teams.contains(me))
				mine = g;
		int at = mine.teams.indexOf(me);
		// at ^ 1 pairs draw positions 0 with 1 and 2 with 3: position 2 gets opponent 3 in week 1.
		Team rival = mine.teams.get(at ^ 1);

		assertEquals(1, GameRepo.game.hafta);
		assertEquals("Group Match", text(p, R.id.matchType));
		assertEquals(me.stad, text(p, R.id.stad));
		assertEquals(me.sname, text(p, R.id.team1));
		assertEquals(rival.sname, text(p, R.id.team2));
		assertEquals(me.logoPath, image((ImageView) p.findViewById(R.id.imgTeam1)));
		assertEquals(rival.logoPath, image((ImageView) p.findViewById(R.id.imgTeam2)));
		assertSame(rival, Match.currentMatch.team2);
		String hakem = text(p, R.id.hakem);
		assertTrue(hakem.startsWith("Referee: "));
		// "Referee: " is 9 characters long, so the rest must be a name from Hakemler.hakemler.
		assertTrue(Hakemler.hakemler.contains(hakem.substring(9)));
		assertTrue(p.media.isPlaying());
	}

	@Test
	public void standingsSortByPointsThenGoalDifferenceAndFlip() {
		choose(0);
		Group a = Groups.groups.get(0);
		// Sorted by points, then goal difference: team 2 (3 points, +2), team 1 (3, -1), team 0
		// (1), then team 3 (0). So row 1 shows -1 and 3.
		int[] pts = { 1, 3, 3, 0 }, avg = { 0, -1, 2, 0 };
		for (int i = 0; i < 4; i++) {
			a.teams.get(i).Pts = pts[i];
			a.teams.get(i).Avg = avg[i];
		}
		PanelActivity p = panel();
		p.standingsShow(null);
		View names = p.findViewById(R.id.groupANames);
		assertEquals(a.teams.get(2).sname, child(names, 0));
		assertEquals(a.teams.get(1).sname, child(names, 1));
		assertEquals(a.teams.get(0).sname, child(names, 2));
		assertEquals(a.teams.get(3).sname, child(names, 3));
		assertEquals("-1", child(p.findViewById(R.id.groupAAv), 1));
		assertEquals("3", child(p.findViewById(R.id.groupAPts), 1));

		ViewFlipper vf = p.findViewById(R.id.ViewFlipper1);
		p.grupSagClick(null);
		assertEquals(1, vf.getDisplayedChild());
		p.grupSolClick(null);
		assertEquals(0, vf.getDisplayedChild());
		// A right-to-left fling (x 300 to 250, velocity -500) moves to the next group while
		// standings are open. After backClick closes them, the same fling must not flip.
		p.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 250, 100, 0), -500, 0);
		assertEquals(1, vf.getDisplayedChild());
		p.backClick(null);
		p.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
				MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 250, 100, 0), -500, 0);
		assertEquals("a swipe flips only while standings are open", 1, vf.getDisplayedChild());
	}

	@Test
	public void sidePanelsOpenOneAtATimeAndBackCloses() {
		choose(1);
		PanelActivity p = panel();
		View back = p.findViewById(R.id.btnBack);
		p.calendarShow(null);
		assertEquals(View.VISIBLE, p.findViewById(R.id.frame2).getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		p.teamShow(null);
		// Opening the team panel while the calendar is open must leave frame3 hidden.
		assertEquals("only one panel at a time", View.GONE, p.findViewById(R.id.frame3).getVisibility());
		Group a = Groups.groups.get(0);
		LinearLayout fixture = p.findViewById(R.id.fixtureA);
		// Fixture row 0 lists draw positions 0 and 2, and row 2 lists 1 and 3, one per column.
		assertEquals(a.teams.get(0).sname, child(fixture.getChildAt(0), 0));
		assertEquals(a.teams.get(1).sname, child(fixture.getChildAt(2), 0));
		assertEquals(a.teams.get(2).sname, child(fixture.getChildAt(0), 1));
		assertEquals(a.teams.get(3).sname, child(fixture.getChildAt(2), 1));

		back.performClick();
		assertEquals(View.GONE, back.getVisibility());
		// fillAfter keeps the closing animation's end position, so the panel stays hidden.
		assertTrue(p.findViewById(R.id.frame2).getAnimation().getFillAfter());
		p.teamShow(null);
		Team me = Teams.selectedTeam;
		assertEquals(View.VISIBLE, p.findViewById(R.id.frame3).getVisibility());
		assertEquals(me.name, text(p, R.id.teamName));
		assertEquals(me.logoPath, image((ImageView) p.findViewById(R.id.teamImg)));
		assertEquals(me.defence + "", text(p, R.id.teamDef));
		assertEquals(me.middle + "", text(p, R.id.teamMid));
		assertEquals(me.forward + "", text(p, R.id.teamFor));
	}

	@Test
	public void compareShowsBothTeamsOfTheMatch() {
		choose(2);
		PanelActivity p = panel();
		p.compareBtn(null);
		CompareActivity c = Robolectric.buildActivity(CompareActivity.class,
				shadowOf(p).getNextStartedActivity()).setup().get();
		// Changed after the compare screen opened: yerlestir must read the values afresh.
		Match.currentMatch.team2.Avg = -2;
		c.yerlestir();
		int[] stacks = { R.id.stack11, R.id.stack22 };
		Team[] teams = { Match.currentMatch.team1, Match.currentMatch.team2 };
		for (int s = 0; s < 2; s++) {
			ViewGroup stack = c.findViewById(stacks[s]);
			Team t = teams[s];
			assertEquals(t.logoPath, image((ImageView) stack.getChildAt(0)));
			// Each stack holds the logo, then defence, middle, forward, average, P, Avg and Pts.
			String[] expected = { t.defence + "", t.middle + "", t.forward + "", t.average + "",
					t.P + "", t.Avg + "", t.Pts + "" };
			for (int i = 0; i < 7; i++)
				assertEquals(expected[i], child(stack, i + 1));
		}
		assertEquals("-2", child(c.findViewById(R.id.stack22), 6));
	}

	@Test
	public void tacticStoresTheChosenFormationAndCloses() {
		choose(3);
		PanelActivity p = panel();
		p.tacticBtn(null);
		TacticActivity t = Robolectric.buildActivity(TacticActivity.class,
				shadowOf(p).getNextStartedActivity()).setup().get();
		assertEquals(Teams.selectedTeam.name, text(t, R.id.tacticTeam));
		// The button tagged "3" stores formation 3.
		t.getWindow().getDecorView().findViewWithTag("3").performClick();
		assertEquals(3, Game.Dizilim);
		assertTrue(t.isFinishing());
	}

	@Test
	public void backAsksBeforeLeavingAndExitStopsTheMusic() {
		choose(6);
		PanelActivity p = panel();
		View dialog = p.findViewById(R.id.exitGrid);
		p.onBackPressed();
		assertEquals(View.VISIBLE, dialog.getVisibility());
		assertFalse(p.isFinishing());
		// Cancel hides the exit dialog again without leaving.
		p.cancelBtn(null);
		assertEquals(View.GONE, dialog.getVisibility());

		p.onBackPressed();
		MediaPlayer music = p.media;
		p.exitBtn(null);
		assertFalse(music.isPlaying());
		assertTrue(released(music));
		assertNull(p.media);
		assertTrue(p.isFinishing());
	}

	@Test
	public void musicLoopsAndEachPlayerIsReleased() {
		choose(2);
		ActivityController<PanelActivity> c = Robolectric.buildActivity(PanelActivity.class).setup();
		// The finished player is replaced by a new, playing one and released; system teardown then
		// releases the replacement.
		MediaPlayer first = c.get().media;
		shadowOf(first).invokeCompletionListener();
		assertTrue(c.get().media.isPlaying() && released(first));
		MediaPlayer second = c.get().media;
		c.pause().stop().destroy();
		assertTrue("destroyed by the system", released(second));

		PanelActivity p = panel();
		MediaPlayer music = p.media;
		// Going to the match releases the panel's music player.
		p.gotoMatch(null);
		assertTrue(released(music));
	}
}
