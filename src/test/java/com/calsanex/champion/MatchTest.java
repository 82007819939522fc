/*
 * Robolectric tests that drive MatchpageActivity tick by tick and check the tournament around it.
 * Covered are commentary, clock and goals; the strength sliders; back handling; chant looping;
 * group scoring and the round-robin weeks; the quarter-final draw; knockout elimination; the
 * final; and the result screens. Tournament state is static, so each test first calls
 * PanelTest.choose to reset it and draw the groups, then panel() to set up the current match. The
 * match timer is cancelled and timer_Tick is called by hand: zaman counts ticks, 600 shows 60:00
 * and 900 is full time.
 */
package com.calsanex.champion;

import static com.calsanex.champion.PanelTest.choose;
import static com.calsanex.champion.PanelTest.image;
import static com.calsanex.champion.PanelTest.panel;
import static com.calsanex.champion.PanelTest.released;
import static com.calsanex.champion.PanelTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calsanex.anlatim.SozGrubu;
import com.calsanex.app_codes.Finals;
import com.calsanex.app_codes.GameRepo;
import com.calsanex.app_codes.Group;
import com.calsanex.app_codes.Groups;
import com.calsanex.app_codes.Match;
import com.calsanex.app_codes.Team;
import com.calsanex.app_codes.Teams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	@Before
	public void media() {
		// Every media source reports a 500 ms duration with no preparation delay, so the shadow
		// player can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** Opens the current match with its timer stopped, so the test gives the ticks. */
	static MatchpageActivity match() {
		// Only create() runs before the timer that onCreate made is cancelled, and idling then
		// drains anything it already posted, so no tick happens unless a test calls one.
		ActivityController<MatchpageActivity> c = Robolectric.buildActivity(MatchpageActivity.class).create();
		c.get().timer.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		return c.start().resume().visible().get();
	}

	/** Plays the current match to its last tick with the given final score. */
	static MatchpageActivity play(int score1, int score2) {
		MatchpageActivity m = match();
		// 899 means the single tick below is the last one, 900, and it ends the match with the
		// forced score.
		m.zaman = 899;
		m.mac.score1 = score1;
		m.mac.score2 = score2;
		m.timer_Tick();
		return m;
	}

	static String row(MatchpageActivity m, int stack, int x) {
		ViewGroup sp = m.findViewById(stack);
		// Gives the text in column x of the stack's child rows 0 and 4, joined by "-". For
		// example, "ARG-BRA" means those two teams face each other in that column.
		return ((TextView) ((ViewGroup) sp.getChildAt(0)).getChildAt(x)).getText() + "-"
				+ ((TextView) ((ViewGroup) sp.getChildAt(4)).getChildAt(x)).getText();
	}

	static String started(android.app.Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		// getShortClassName starts with "." for classes in the app's package, hence the
		// ".EleminateActivity" comparisons below. This also consumes the recorded intent.
		return i == null ? null : i.getComponent().getShortClassName();
	}

	/** Plays the group weeks, then sets the standings: each group in draw order, the selected team at place. */
	static void groupStage(int place) {
		for (int week = 1; week <= 3; week++) {
			panel();
			// Each of the three group weeks ends 1-0 for team1.
			play(1, 0);
		}
		for (Group g : Groups.groups) {
			List<Team> order = new ArrayList<Team>(g.teams);
			// remove returns false in groups without the selected team, so those keep their draw
			// order.
			if (order.remove(Teams.selectedTeam))
				order.add(place, Teams.selectedTeam);
			for (int i = 0; i < 4; i++) {
				// Places 0 to 3 get 9, 6, 3 and 0 points with zero goal difference. For example,
				// place 2 leaves the selected team third on 3 points, out of the quarter finals.
				order.get(i).Pts = 9 - 3 * i;
				order.get(i).Avg = 0;
			}
		}
	}

	@Test
	public void liveMatchGivesCommentaryClockAndGoals() {
		choose(9);
		panel();
		MatchpageActivity m = match();
		assertTrue(m.media.isPlaying());
		// A fresh match has shown no line yet. One tick brings the opening line, which must name
		// team1's stadium.
		if (m.zaman == 0)
			m.timer_Tick();
		assertTrue(text(m, R.id.anlat).contains(m.mac.team1.stad));
		while (m.zaman < 600) {
			m.timer_Tick();
			// The placeholders ttx, stdx and skox must be replaced in every line.
			assertFalse(text(m, R.id.anlat).matches(".*(ttx|stdx|skox).*"));
		}
		assertEquals("60:00", text(m, R.id.sure));

		m.mac.score1 = m.mac.score2 = 0;
		SozGrubu chance = new SozGrubu();
		// Queues group 13 of the commentator's line groups as the next step, with team 2 on the
		// ball (topSahibi 2). One tick then scores for the away side, giving 0-1 from 0-0.
		chance.next.add(m.spiker.gruplar.get(13));
		m.current = chance;
		m.topSahibi = 2;
		m.timer_Tick();
		assertEquals("0-1", text(m, R.id.skor));
		assertTrue(text(m, R.id.anlat).contains(m.mac.team2.sname));
		assertTrue(m.findViewById(R.id.imagecup).getAnimation() != null);
		// Runs past 630 so that the line after the goal, which must quote the new score, is on
		// screen.
		while (m.zaman <= 630)
			m.timer_Tick();
		assertTrue("the line after a goal shows the new score", text(m, R.id.anlat).contains("0-1"));
	}

	@Test
	public void userSlidersKeepFifteenAndTheOpponentsAreFixed() {
		choose(10);
		panel();
		MatchpageActivity m = match();
		SeekBar[] mine = { m.findViewById(R.id.slider1_1), m.findViewById(R.id.slider1_2), m.findViewById(R.id.slider1_3) };
		// Each move is {slider index, value}. After every move the three sliders still add up to
		// 15; for example, setting slider 0 to 9 leaves 6 to share between the other two.
		int[][] moves = { { 0, 9 }, { 0, 10 }, { 2, 0 }, { 1, 14 }, { 1, 2 } };
		for (int[] move : moves) {
			mine[move[0]].setProgress(move[1]);
			assertEquals(move[1], mine[move[0]].getProgress());
			assertEquals(15, mine[0].getProgress() + mine[1].getProgress() + mine[2].getProgress());
		}
		int sum = 0;
		for (int id : new int[] { R.id.slider2_1, R.id.slider2_2, R.id.slider2_3 }) {
			SeekBar bar = m.findViewById(id);
			assertFalse(bar.isEnabled());
			// The opponent's sliders are locked, each is at least 3, and together they make 15.
			assertTrue(bar.getProgress() >= 3);
			sum += bar.getProgress();
		}
		assertEquals(15, sum);
	}

	@Test
	public void backOnceWarnsAndTwiceLeavesTheMatch() {
		choose(11);
		panel();
		MatchpageActivity m = match();
		m.onBackPressed();
		// The first back press only warns with a toast; the second finishes the activity and drops
		// the player.
		assertEquals("Press back again to leave the match", ShadowToast.getTextOfLatestToast());
		assertFalse(m.isFinishing());
		m.onBackPressed();
		assertTrue(m.isFinishing());
		assertNull(m.media);
	}

	@Test
	public void chantLoopsAndStopsWhenTheSystemDestroysTheMatch() {
		choose(4);
		panel();
		ActivityController<MatchpageActivity> c = Robolectric.buildActivity(MatchpageActivity.class).setup();
		c.get().timer.cancel();
		MediaPlayer first = c.get().media;
		// Completion of the first player must start a new, playing one and release the old one:
		// looping works by replacement.
		shadowOf(first).invokeCompletionListener();
		MediaPlayer second = c.get().media;
		assertTrue(second.isPlaying() && released(first));
		// Teardown by the system alone must stop and release the current chant.
		c.pause().stop().destroy();
		assertTrue(!second.isPlaying() && released(second));
	}

	@Test
	public void groupMatchEndScoresTheWeekAndReturnsToThePanel() {
		choose(12);
		panel();
		MatchpageActivity m = match();
		while (m.zaman < 900)
			m.timer_Tick();
		Team me = m.mac.team1, rival = m.mac.team2;
		int s1 = m.mac.score1, s2 = m.mac.score2;
		assertEquals("90:00", text(m, R.id.sure));
		assertEquals("Full time!", text(m, R.id.anlat));
		assertEquals(me.name + " : " + s1, text(m, R.id.textBlock2));
		// 3 points for a win, 1 for a draw, 0 for a loss; Avg accumulates goal difference.
		assertEquals(s1 > s2 ? 3 : s1 == s2 ? 1 : 0, me.Pts);
		assertEquals(s1 < s2 ? 3 : s1 == s2 ? 1 : 0, rival.Pts);
		assertEquals(s1 - s2, me.Avg);
		// Every one of the 16 teams has played once, so full time also settles the week's other
		// matches.
		for (Team t : Teams.teams)
			assertEquals(1, t.P);
		// Chooses group A or B, whichever does not hold the selected team. Its results stack must
		// show the week-1 pairs of draw positions 0 against 1 and 2 against 3.
		int other = Groups.groups.get(0).teams.contains(me) ? 1 : 0;
		Group a = Groups.groups.get(other);
		int stack = other == 0 ? R.id.sonucA : R.id.sonucB;
		assertEquals(a.teams.get(0).sname + "-" + a.teams.get(1).sname, row(m, stack, 0));
		assertEquals(a.teams.get(2).sname + "-" + a.teams.get(3).sname, row(m, stack, 1));

		// Waits 1500 ms of looper time for the results panels to become visible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.VISIBLE, m.findViewById(R.id.gridS).getVisibility());
		assertEquals(View.VISIBLE, m.findViewById(R.id.stackPanel3).getVisibility());
		m.gomenu(null);
		// gomenu finishes the match within 1000 ms of looper time and moves the game to week 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(m.isFinishing());
		assertEquals(2, GameRepo.game.hafta);
		Group mine = Groups.groups.get(0);
		for (Group g : Groups.groups)
			if (g.teams.contains(me))
				mine = g;
		// Week-2 opponent by draw position: 0 meets 2 and 1 meets 3, so position 1 faces position
		// 3.
		int[] week2 = { 2, 3, 0, 1 };
		assertEquals(mine.teams.get(week2[mine.teams.indexOf(me)]).sname, text(panel(), R.id.team2));
	}

	@Test
	public void groupWeeksFormARoundRobinWhateverTheStandings() {
		choose(13);
		Group mine = null;
		for (Group g : Groups.groups)
			if (g.teams.contains(Teams.selectedTeam))
				mine = g;
		List<Team> draw = new ArrayList<Team>(mine.teams);
		// Each week gets different standings before the panel builds its match. The empty first
		// row leaves week 1 untouched. The pairings must still follow the draw, not the points.
		int[][] points = { {}, { 3, 2, 1, 0 }, { 2, 1, 3, 0 } };
		List<Set<String>> pairs = new ArrayList<Set<String>>();
		for (int g = 0; g < 4; g++)
			pairs.add(new HashSet<String>());
		Set<Team> rivals = new HashSet<Team>();
		for (int week = 0; week < 3; week++) {
			for (int i = 0; i < points[week].length; i++) {
				draw.get(i).Pts = points[week][i];
				draw.get(i).Avg = 0;
			}
			panel();
			rivals.add(Match.currentMatch.team2);
			// Scores of 0-1, 1-1 and 2-1 across the three weeks vary the results as well.
			MatchpageActivity m = play(week, 1);
			int[] stacks = { R.id.sonucA, R.id.sonucB, R.id.sonucC, R.id.sonucD };
			for (int g = 0; g < 4; g++)
				for (int x = 0; x < 2; x++) {
					String[] p = row(m, stacks[g], x).split("-");
					// Sorting the two names makes "X-Y" and "Y-X" the same pair. Six distinct
					// pairs per group means all pairings of four teams were played.
					Arrays.sort(p);
					pairs.get(g).add(p[0] + "-" + p[1]);
				}
		}
		assertEquals(3, rivals.size());
		assertFalse(rivals.contains(Teams.selectedTeam));
		for (Set<String> group : pairs)
			assertEquals(group.toString(), 6, group.size());
	}

	@Test
	public void topTwoOfEachGroupReachTheQuarterFinals() {
		choose(14);
		groupStage(0);
		PanelActivity p = panel();
		// With Avg zero, points alone decide the expected list: for each group in order, the
		// winner (9 points) and then the runner-up (6).
		assertEquals("Quarter Final", text(p, R.id.matchType));
		List<Team> expected = new ArrayList<Team>();
		for (Group g : Groups.groups)
			for (int pts = 9; pts >= 6; pts -= 3)
				for (Team t : g.teams)
					if (t.Pts == pts)
						expected.add(t);
		assertEquals(expected, Finals.finals.teams);
		// As a group winner, the selected team sits at an even index and meets the next entry, its
		// group's runner-up.
		assertEquals(Finals.finals.teams.get(Finals.finals.teams.indexOf(Teams.selectedTeam) + 1).sname,
				text(p, R.id.team2));
		assertNull(started(p));

		choose(14);
		groupStage(2);
		// Finishing third (place 2) sends the panel to the eliminated screen.
		assertEquals("EleminateActivity", started(panel()).substring(1));
	}

	@Test
	public void knockoutTiesSendTheLosersHome() {
		choose(15);
		groupStage(0);
		panel();
		Team rival = Match.currentMatch.team2;
		// A 1-1 draw in a knockout match keeps the selected team and removes the rival, leaving 4
		// of the 8 teams and showing a results panel with 4 rows.
		MatchpageActivity quarter = play(1, 1);
		assertEquals(View.VISIBLE, quarter.findViewById(R.id.stackPanel4).getVisibility());
		assertEquals("Quarter Final", text(quarter, R.id.randNameRand));
		assertEquals(4, ((ViewGroup) quarter.findViewById(R.id.randFinalSonucStack)).getChildCount());
		assertEquals(4, Finals.finals.teams.size());
		assertTrue("a draw keeps the selected team", Finals.finals.teams.contains(Teams.selectedTeam));
		assertFalse(Finals.finals.teams.contains(rival));
		assertNull(started(quarter));

		assertEquals("Semi Final", text(panel(), R.id.matchType));
		// A 0-2 semi-final defeat ends the tournament for the selected team and leaves the 2
		// finalists.
		MatchpageActivity semi = play(0, 2);
		assertEquals(".EleminateActivity", started(semi));
		assertEquals(2, Finals.finals.teams.size());
		assertFalse(Finals.finals.teams.contains(Teams.selectedTeam));
	}

	@Test
	public void theFinalIsPlayedInLisbonForCup2() {
		choose(3);
		// Reaching the final as a runner-up (place 1) needs 3-0 and 2-1 wins in the quarter and
		// semi finals.
		groupStage(1);
		panel();
		play(3, 0);
		panel();
		play(2, 1);
		PanelActivity p = panel();
		assertEquals("The Final", text(p, R.id.matchType));
		assertEquals(R.drawable.lisbon, shadowOf((BitmapDrawable) p.findViewById(R.id.LayoutRoot).getBackground()).getCreatedFromResId());
		MatchpageActivity fin = match();
		assertEquals(R.drawable.cup2, image((ImageView) fin.findViewById(R.id.imagecup)));

		// A 2-2 draw in the final counts as won and sends param 1.
		fin = play(2, 2);
		Intent won = shadowOf(fin).getNextStartedActivity();
		assertEquals(SonucpageActivity.class.getName(), won.getComponent().getClassName());
		assertEquals("a draw in the final wins the cup", 1, won.getIntExtra("param", 0));
		// The same final replayed as a 0-1 defeat sends param 2.
		Intent lost = shadowOf(play(0, 1)).getNextStartedActivity();
		assertEquals(2, lost.getIntExtra("param", 0));
	}

	@Test
	public void resultScreenTellsTheFinalAndStartsANewTournament() {
		// Position 4 is England; the expected texts below depend on that.
		choose(4);
		for (int param = 1; param <= 2; param++) {
			SonucpageActivity s = Robolectric.buildActivity(SonucpageActivity.class,
					new Intent().putExtra("param", param)).setup().get();
			assertEquals(param == 1 ? "England won the cup!" : "England lost the final.", text(s, R.id.sonucText));
			((ViewGroup) s.findViewById(R.id.sonucText).getParent()).getChildAt(1).performClick();
			Intent next = shadowOf(s).getNextStartedActivity();
			assertEquals(TakimlarActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
		}
	}

	@Test
	public void eliminatedScreenSaysSoAndStartsANewTournament() {
		// Position 1 is Brazil.
		choose(1);
		EleminateActivity e = Robolectric.buildActivity(EleminateActivity.class).setup().get();
		assertEquals("Brazil are out of the tournament.", text(e, R.id.eleText));
		((ViewGroup) e.findViewById(R.id.eleText).getParent()).getChildAt(1).performClick();
		Intent next = shadowOf(e).getNextStartedActivity();
		assertEquals(TakimlarActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
	}
}
