/*
 * Runs the between-matches panel of a tournament game: group tables, the week's fixtures, the
 * player's team and the next opponent, with buttons to the match, compare, tactic and elimination
 * screens. Every onStart calls sayfaGirisi, which reads the shared static state in GameRepo,
 * Teams, Groups and Finals. For weeks 4 to 6 it sets the stage, and at week 4 it builds the
 * eight-team bracket. It then stores the pairing in Match.currentMatch and refills the views.
 * Three slide-in frames share the opened flag, which also gates the flings that page the
 * standings. Looping music lives in one MediaPlayer, and the slider, sticky and interstitial ads
 * run only above FROYO.
 */
package com.calsanex.champion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.CallbackResponse.TYPE;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_SHOW_TRIGGER;
import com.ironsource.mobilcore.MobileCore.EStickeezPosition;
import com.calsanex.app_codes.Finals;
import com.calsanex.app_codes.Game;
import com.calsanex.app_codes.GameRepo;
import com.calsanex.app_codes.Group;
import com.calsanex.app_codes.Groups;
import com.calsanex.app_codes.Hakemler;
import com.calsanex.app_codes.Match;
import com.calsanex.app_codes.Team;
import com.calsanex.app_codes.Teams;
import com.startapp.android.publish.StartAppAd;

import comparefolder.AvgCompare;
import comparefolder.PtsCompare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PanelActivity extends Activity implements OnGestureListener {
	BroadcastReceiver mcSliderReceiver;
	/**
	 * Minimum horizontal travel, in pixels as MotionEvent.getX reports them, that a fling must
	 * cover before onFling pages the standings.
	 */
	private static final int SWIPE_MIN_DISTANCE = 40;
	/**
	 * Minimum horizontal fling speed in pixels per second, the unit GestureDetector passes to
	 * onFling.
	 */
	private static final int SWIPE_THRESHOLD_VELOCITY = 90;
	protected GestureDetector gestureScanner;
	protected ViewFlipper vf1;
	
	// Startapp
	private StartAppAd startAppAd = new StartAppAd(this);

	Random r = new Random();
	MediaPlayer media;

	/**
	 * Holds -1 while no frame is open, 1 for standings, 2 for calendar and 3 for team. The show
	 * methods set it, the hide methods reset it, and backClick and onFling read it.
	 */
	int opened = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The activity is its own gesture listener, and only touches that reach onTouchEvent are
		// fed to this detector.
		gestureScanner = new GestureDetector(this);

		setContentView(R.layout.activity_panel);
		// The slider receiver is registered only on SDK_INT above FROYO, and onDestroy unregisters
		// under the same test. The two checks must stay matched, because unregisterReceiver throws
		// IllegalArgumentException for a receiver that was never registered.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			initMCSlider();
		// When GameRepo holds no game yet, a new one starts at week 1, so the panel below always
		// has a week to read.
		if (GameRepo.game == null) {
			Game g = new Game();
			g.hafta = 1;
			GameRepo.game = g;
		}
		if (Teams.teams == null) {
			Teams.loadTeams();
		}


		vf1 = (ViewFlipper) findViewById(R.id.ViewFlipper1);
		  // Picks a random referee: nextInt(size) gives 0 to size-1, and it throws
		  // IllegalArgumentException if the list is empty.
		  getTextView(R.id.hakem).setText(getStringRes(R.string.refree)+Hakemler.hakemler.get(r.nextInt(Hakemler.hakemler.size())));
		  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			  Log.d("reklam", "r1");
		      // Shows an interstitial with the app-start trigger; the callback does nothing, so
		      // the panel stays usable whatever the ad reports.
		      MobileCore.showInterstitial(this, AD_UNIT_SHOW_TRIGGER.APP_START, new CallbackResponse() {
		    @Override
		    public void onConfirmation(TYPE type) {
		    	
		    }
		      });
		  }
		  
	}

	/**
	 * Must run after setContentView in onCreate, because the slider call below replaces that
	 * content with the same layout wrapped in the slider menu.
	 */
	public void initMCSlider() {

		mcSliderReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each slider menu item sends this broadcast with a callbackId extra; only
				// onDistanceCallback is handled, and any other id is ignored.
				String callbackId = intent.getStringExtra("callbackId");

				/**
				 * Slider Menu > DistanceMeter
				 */
				if ("onDistanceCallback".equals(callbackId)) {

					String appPackageName = "com.nfa.distancemeter";
					// Tries the store app's market URI first; if no activity can handle it,
					// ActivityNotFoundException falls through to the web link.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + appPackageName)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ appPackageName)));
					}

				}

			}
		};

		// The filter matches only the slider's callback action, and onDestroy unregisters this
		// same receiver.
		registerReceiver(mcSliderReceiver, new IntentFilter(
				"com.ironsource.mcslidermenu.MCWidgetCallbackAction"));

		// Set MAIN activity with slider
		MobileCore.getSlider().setContentViewWithSlider(this,
				R.layout.activity_panel, R.raw.slider_1);
	}
	
    @Override
    public void onResume() {
  	  super.onResume();
  	  // Forwards resume and pause to the StartApp ad object so it follows the activity's
  	  // lifecycle.
  	  startAppAd.onResume();
  	LinearLayout grid = (LinearLayout) findViewById(R.id.gridSol);
	
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.panel_intro);
		grid.startAnimation(anim);

    }

    @Override
    public void onPause() {
  	  super.onPause();
  	  startAppAd.onPause();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases a player still playing, or the one that ele() keeps stopped.
		if (media != null)
			media.release();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			unregisterReceiver(mcSliderReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LinearLayout grid = (LinearLayout) findViewById(R.id.gridSol);
	
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.panel_intro);
			grid.startAnimation(anim);
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			// The sticky ad is placed before it is shown, so it appears in the bottom-left corner.
			MobileCore.setStickeezPosition(EStickeezPosition.BOTTOM_LEFT);
			MobileCore.showStickee(this);
		}

		// Runs on every start, so returning from the match, compare or tactic screens refreshes
		// the panel from whatever shared state they left.
		sayfaGirisi();

	}

	TextView getTextView(int id) {
		return (TextView) findViewById(id);
	}

	LinearLayout getLinearLayout(int id) {
		return (LinearLayout) findViewById(id);
	}

	public String getStringRes(int id) {
		return getResources().getString(id);
	}

	/**
	 * Sayfaya Daha Gelindiğinde, ne yapacağını bekleyen metodumuzdur
	 */
	void sayfaGirisi() {
	// This first pass uses the mode stored from the last visit; the same three calls repeat at the
	// end, once weeks 4 to 6 have set the new mode.
	updateStandings();
		updateFixture();
		updateMyTeam();
		// Weeks 1 to 3 are the group stage; week 4 sets the quarter final, 5 the semi final and 6
		// the final.
		if (GameRepo.game.hafta == 4) {
			// Eliminationa Göre Hareket et
			getTextView(R.id.matchType).setText(R.string.quart2);
			GameRepo.game.GameMode = Game.CeyrekFinal;
			// Ceyrekle ilgili kurulacak SIralama Burada Olacak!!
			ArrayList<Team> sortedA = getSortedList(0);
			ArrayList<Team> sortedB = getSortedList(1);
			ArrayList<Team> sortedC = getSortedList(2);
			ArrayList<Team> sortedD = getSortedList(3);
			// Bracket order is A1, A2, B1, B2, C1, C2, D1, D2, taken from the sorted tables, and
			// entries 2k and 2k+1 form a pair.
			Finals.finals.teams = new ArrayList<Team>(8);
			Finals.finals.teams.add(sortedA.get(0));
			Finals.finals.teams.add(sortedA.get(1));
			Finals.finals.teams.add(sortedB.get(0));
			Finals.finals.teams.add(sortedB.get(1));
			Finals.finals.teams.add(sortedC.get(0));
			Finals.finals.teams.add(sortedC.get(1));
			Finals.finals.teams.add(sortedD.get(0));
			Finals.finals.teams.add(sortedD.get(1));
			// If the selected team is not among the eight, ele() opens the elimination screen, and
			// the return skips the match setup and the refresh.
			boolean eliminated = true;
			for (Team t : Finals.finals.teams) {
				if (Teams.selectedTeam.name == t.name)
					eliminated = false;
			}
			if (eliminated) {
				ele();
				return;
			}
		} else if (GameRepo.game.hafta == 5) {
			getTextView(R.id.matchType).setText(R.string.semi2);
			GameRepo.game.GameMode = Game.YariFinal;
		} else if (GameRepo.game.hafta == 6) {
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.LayoutRoot);
			rl.setBackgroundResource(R.drawable.lisbon);
			getTextView(R.id.matchType).setText(R.string.finals2);
			GameRepo.game.GameMode = Game.Final;
		}
		// Finds the selected team's index in the bracket and takes its partner: an even index i
		// meets i+1, an odd one meets i-1. For example, index 5 meets index 4. If no entry
		// matches, myteam stays 0 and the opponent is entry 1.
		if (GameRepo.game.hafta >= 4) {
			// Elime bilgilerini bir kere daha doldur;
			int myteam=0;
			for (int i=0;i< Finals.finals.teams.size();i++) {
				
				if (Finals.finals.teams.get(i).name == Teams.selectedTeam.name) {
					myteam = i;
				}
			}
			
			Team rakip;
			if (myteam%2 ==0) rakip = Finals.finals.teams.get(myteam+1);
			else rakip = Finals.finals.teams.get(myteam-1);
			
			// MAC BILGILERINI DOLDUR
			getTextView(R.id.stad).setText(Teams.selectedTeam.stad);
			getTextView(R.id.team1).setText(Teams.selectedTeam.sname);
			getTextView(R.id.team2).setText(rakip.sname);
			
			// Logolar IMG icin yuklenir
			ImageView i1 = (ImageView)findViewById(R.id.imgTeam1);
			i1.setImageResource(Teams.selectedTeam.logoPath);
			ImageView i2 = (ImageView)findViewById(R.id.imgTeam2);
			i2.setImageResource(rakip.logoPath);
			
			// MACTAYIZ. ARTIK OYUNA GIRMEMIZ LAZIM.
			Match.currentMatch = new Match();
			Match.currentMatch.team1 = Teams.selectedTeam;
			Match.currentMatch.team2 = rakip;
		}
		
		// Group stage: finds the selected team's group by name, and requires the team to be in one
		// of the groups and the week to be 1 to 3.
		if ( GameRepo.game.GameMode == Game.GrupMaclari) {
			int[] sira = null;
			Group mygroup = null;
			for (Group gg : Groups.groups) {
				for (Team t : gg.teams) {
					if (Teams.selectedTeam.name.equals(t.name)) mygroup = gg;
				}
			}
			// sira[0] meets sira[1] and sira[2] meets sira[3]. Week 1 gives 0-1 and 2-3, week 2
			// gives 2-0 and 3-1, and week 3 gives 0-3 and 1-2, so each team meets the other three
			// once. The indexes point into the group's list in the order of the draw. Any other
			// week leaves sira null.
			if (GameRepo.game.hafta == 1)  { sira = new int[4]; sira[1] = 1; sira[2] = 2; sira[3] = 3;}
			if (GameRepo.game.hafta == 2)  {sira = new int[4]; sira[0] = 2; sira[2] = 3; sira[3] = 1;}
			if (GameRepo.game.hafta == 3)  {sira = new int[4]; sira[1] = 3; sira[2] = 1; sira[3] = 2;}
			
			Team rakip = null;
			// Whichever slot holds the selected team gives its pair. For week 2, sira is
			// {2,0,3,1}, so a team at group index 3 sits in sira[2] and meets index sira[3] = 1.
			if (mygroup.teams.get(sira[0]).name.equals(Teams.selectedTeam.name)) rakip = mygroup.teams.get(sira[1]);
			if (mygroup.teams.get(sira[1]).name.equals(Teams.selectedTeam.name)) rakip = mygroup.teams.get(sira[0]);
			if (mygroup.teams.get(sira[2]).name.equals(Teams.selectedTeam.name)) rakip = mygroup.teams.get(sira[3]);
			if (mygroup.teams.get(sira[3]).name.equals(Teams.selectedTeam.name)) rakip = mygroup.teams.get(sira[2]);
			
			getTextView(R.id.stad).setText(Teams.selectedTeam.stad);
			getTextView(R.id.team1).setText(Teams.selectedTeam.sname);
			getTextView(R.id.team2).setText(rakip.sname);

			ImageView i1 = (ImageView)findViewById(R.id.imgTeam1);
			i1.setImageResource(Teams.selectedTeam.logoPath);
			ImageView i2 = (ImageView)findViewById(R.id.imgTeam2);
			i2.setImageResource(rakip.logoPath);
			
			Match.currentMatch = new Match();
			Match.currentMatch.team1 = Teams.selectedTeam;
			Match.currentMatch.team2 = rakip;
		}

		// A player is created only when none is held. gotoMatch and exitBtn set media to null, so
		// the music starts again after a match.
		if (media == null)
			playMusic();
		updateStandings();
		updateFixture();
		updateMyTeam();

	}

	void playMusic() {
		if (media != null) {
			media.stop();
			media.release();
		}
		// MediaPlayer.create returns a prepared player, which is not yet playing, so the check
		// below starts it.
		media = MediaPlayer.create(getBaseContext(), R.raw.ara);
		// On completion a new player is created for the same track, which makes it loop. The old
		// one is stopped and released first.
		media.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playMusic();
			}
		});
		if (!media.isPlaying())
			media.start();
	}

	/**
	 * Stops the music and opens the elimination screen; this activity is not finished, so it stays
	 * below that screen.
	 */
	void ele() {
		if (media != null)
			media.stop();

		Intent i = new Intent(this, EleminateActivity.class);
		startActivity(i);
	}

	/**
	 * Fills the group standings tables (group stage and quarter final only).
	 */
	public void updateStandings() {
		// In the semi final and final the tables are not refilled and keep their last values.
		if (GameRepo.game.GameMode == Game.GrupMaclari || GameRepo.game.GameMode == Game.CeyrekFinal)
		 {

		// Groups 0 to 3 fill tables A to D. Each column layout must hold at least four TextView
		// children, because the fill methods read rows 0 to 3.
		ArrayList<Team> A = getSortedList(0);
		fillNames(A, get4TextViews(getLinearLayout(R.id.groupANames)));
		fillP(A, get4TextViews(getLinearLayout(R.id.groupAP)));
	    fillAvg(A, get4TextViews(getLinearLayout(R.id.groupAAv)));
		fillPts(A, get4TextViews(getLinearLayout(R.id.groupAPts)));
		ArrayList<Team> B = getSortedList(1);
		fillNames(B, get4TextViews(getLinearLayout(R.id.groupBNames)));
		fillP(B, get4TextViews(getLinearLayout(R.id.groupBP)));
		fillAvg(B, get4TextViews(getLinearLayout(R.id.groupBAv)));
		fillPts(B, get4TextViews(getLinearLayout(R.id.groupBPts)));

		ArrayList<Team> C = getSortedList(2);
		fillNames(C, get4TextViews(getLinearLayout(R.id.groupCNames)));
		fillP(C, get4TextViews(getLinearLayout(R.id.groupCP)));
		fillAvg(C, get4TextViews(getLinearLayout(R.id.groupCAv)));
		fillPts(C, get4TextViews(getLinearLayout(R.id.groupCPts)));

		ArrayList<Team> D = getSortedList(3);
		fillNames(D, get4TextViews(getLinearLayout(R.id.groupDNames)));
		fillP(D, get4TextViews(getLinearLayout(R.id.groupDP)));
		fillAvg(D, get4TextViews(getLinearLayout(R.id.groupDAv)));
		fillPts(D, get4TextViews(getLinearLayout(R.id.groupDPts)));
	 }


	}

	/**
	 * Returns a sorted copy of the group's list, so the group keeps the order of the draw that the
	 * weekly fixtures index. Collections.sort is stable, so sorting with AvgCompare first
	 * and PtsCompare last makes PtsCompare's order final, with its ties keeping the AvgCompare
	 * order.
	 */
	public ArrayList<Team> getSortedList(int group) {
		ArrayList<Team> sirali = new ArrayList<Team>(Groups.groups.get(group).teams);
		Collections.sort(sirali, new AvgCompare());
		Collections.sort(sirali, new PtsCompare());
		return sirali;
	}
	
	public void updateFixture() {
		// The knockout panel is shown by default; group mode swaps it for the group fixture panel.
		getLinearLayout(R.id.finaller).setVisibility(View.VISIBLE);
		getLinearLayout(R.id.stackPanel2).setVisibility(View.GONE);
		if (GameRepo.game.GameMode == Game.GrupMaclari) {
			getLinearLayout(R.id.finaller).setVisibility(View.GONE);
			getLinearLayout(R.id.stackPanel2).setVisibility(View.VISIBLE);
			int[] sira = null;
			// This week table must match the one in sayfaGirisi, or the listed fixtures would
			// differ from the opponent shown in the match box.
			if (GameRepo.game.hafta == 1)  { sira = new int[4]; sira[1] = 1; sira[2] = 2; sira[3] = 3;}
			if (GameRepo.game.hafta == 2)  {sira = new int[4]; sira[0] = 2; sira[2] = 3; sira[3] = 1;}
			if (GameRepo.game.hafta == 3)  {sira = new int[4]; sira[1] = 3; sira[2] = 1; sira[3] = 2;}

			fillFixtureStack(Groups.groups.get(0), getLinearLayout(R.id.fixtureA), sira);
			fillFixtureStack(Groups.groups.get(1), getLinearLayout(R.id.fixtureB) , sira);
			fillFixtureStack(Groups.groups.get(2), getLinearLayout(R.id.fixtureC), sira);
			fillFixtureStack(Groups.groups.get(3), getLinearLayout(R.id.fixtureD), sira);

			getLinearLayout(R.id.finaller).setVisibility(View.GONE);
			getLinearLayout(R.id.stackPanel2).setVisibility(View.VISIBLE);
		} else if (GameRepo.game.GameMode == Game.CeyrekFinal) { // Ceyrek Finali 
			getTextView(R.id.finalAdi).setText(R.string.quart);
			fillQuarterFixture();
		} else if (GameRepo.game.GameMode == Game.YariFinal) { // Yari Final
			getTextView(R.id.finalAdi).setText(R.string.semi);
			fillSemiFixture();
		} else if (GameRepo.game.GameMode == Game.Final) { // Final
			getTextView(R.id.finalAdi).setText(R.string.finals);
			fillFinalFixture();
		}
	}
	void fillQuarterFixture() {
		if (Finals.finals != null && Finals.finals.teams != null && Finals.finals.teams.size() >= 7) {
		LinearLayout fs1 = getLinearLayout(R.id.fs1);
		LinearLayout fs2 = getLinearLayout(R.id.fs2);
		LinearLayout fs3 = getLinearLayout(R.id.fs3);
		// Each row adds a name to fs1, a dash to fs2 and a name to fs3, so the three columns line
		// up row by row. Clearing them first keeps repeated visits from stacking rows.
		fs1.removeAllViews();
		fs2.removeAllViews();
		fs3.removeAllViews();
		
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(0).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(1).sname));
		
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(2).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(3).sname));
		
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(4).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(5).sname));
		
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(6).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(7).sname));
		
		}
	}
	/**
	 * Returns the view unchanged; the fs1 names pass through it.
	 */
	TextView setLayoutRight(TextView txt) { return txt;}
	 /**
	  * Reads entries 0 to 3 of the bracket list unguarded, so at week 5 the list must hold at
	  * least four teams.
	  */
	 void fillSemiFixture() {
		LinearLayout fs1 = getLinearLayout(R.id.fs1);
		LinearLayout fs2 = getLinearLayout(R.id.fs2);
		LinearLayout fs3 = getLinearLayout(R.id.fs3);
		fs1.removeAllViews();
		fs2.removeAllViews();
		fs3.removeAllViews();
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(0).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(1).sname));
		
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(2).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(3).sname));
	}
	/**
	 * Reads entries 0 and 1, so at week 6 the list must hold at least two teams.
	 */
	void fillFinalFixture() {
		LinearLayout fs1 = getLinearLayout(R.id.fs1);
		LinearLayout fs2 = getLinearLayout(R.id.fs2);
		LinearLayout fs3 = getLinearLayout(R.id.fs3);
		fs1.removeAllViews();
		fs2.removeAllViews();
		fs3.removeAllViews();
		fs1.addView(setLayoutRight(getNewTxt(Finals.finals.teams.get(0).sname)));
		fs2.addView(getNewTxt(" - "));
		fs3.addView(getNewTxt(Finals.finals.teams.get(1).sname));
	}
	
	 /**
	  * Builds a fixture cell with the text in the beyaz color from the app resources.
	  */
	 TextView getNewTxt(String s) {
		TextView t = new TextView(getApplicationContext());
		t.setTextColor(getResources().getColor(R.color.beyaz));
		t.setText(s);
		return t;
	}

	/**
	 * Fills a group's two fixtures of the week.
	 * Child 0 of sp holds the home teams, child 2 the away teams;
	 * maciKimle gives the team indexes of match 1 (0, 1) and match 2 (2, 3).
	 */
	
	public void fillFixtureStack(Group A, LinearLayout sp, int[] maciKimle)  {
		// Only children 0 and 2 of sp are read; child 1 is left untouched.
		LinearLayout s1 = (LinearLayout) sp.getChildAt(0);
		LinearLayout s2 = (LinearLayout) sp.getChildAt(2);
		
		TextView t1 = (TextView) s1.getChildAt(0);
		TextView t2 = (TextView) s2.getChildAt(0);
		// For week 3, maciKimle is {0,3,1,2}: s1 shows teams 0 and 1 and s2 shows teams 3 and 2,
		// so the rows read 0–3 and 1–2.
		t1.setText(A.teams.get(maciKimle[0]).sname);
		t2.setText(A.teams.get(maciKimle[1]).sname);
		TextView t3 = (TextView) s1.getChildAt(1);
		TextView t4 = (TextView) s2.getChildAt(1);
		t3.setText(A.teams.get(maciKimle[2]).sname);
		t4.setText(A.teams.get(maciKimle[3]).sname);
		
	}	

	/**
	 * Shows the selected team's name, logo and the three ratings; concatenating with "" gives
	 * setText a String.
	 */
	public void updateMyTeam() {
		getTextView(R.id.teamName).setText(Teams.selectedTeam.name);
		ImageView iv = (ImageView) findViewById(R.id.teamImg);
		iv.setImageResource(Teams.selectedTeam.logoPath);
		getTextView(R.id.teamDef).setText(Teams.selectedTeam.defence + "");
		getTextView(R.id.teamMid).setText(Teams.selectedTeam.middle + "");
		getTextView(R.id.teamFor).setText(Teams.selectedTeam.forward + "");
	}
	
	/**
	 * Returns every child, not just four, and casts each to TextView, so a child of any other type
	 * throws ClassCastException.
	 */
	public ArrayList<TextView> get4TextViews(LinearLayout sp) {
		ArrayList<TextView> txts = new ArrayList<TextView>(4);
		
		for (int i=0;i<sp.getChildCount(); i ++ ) {
			txts.add((TextView) sp.getChildAt(i));
		}
		return txts;
	}

	void fillNames(ArrayList<Team> teams, ArrayList<TextView> txts) {
		// Row 0 gets the first team of the sorted list, the leader. A list with fewer than four
		// teams throws IndexOutOfBoundsException.
		for (int i=0;i<4; i++) {
			txts.get(i).setText(teams.get(i).sname);
		}
	}

	void fillP(ArrayList<Team> teams, ArrayList<TextView> txts) {
		for (int i=0;i<4; i++) {
			txts.get(i).setText(teams.get(i).P + "");
		}
	}

	void fillAvg(ArrayList<Team> teams, ArrayList<TextView> txts) {
		for (int i=0;i<4; i++) {
			txts.get(i).setText(teams.get(i).Avg + "");
		}
	}

	void fillPts(ArrayList<Team> teams, ArrayList<TextView> txts) {
		for (int i=0;i<4; i++) {
			txts.get(i).setText(teams.get(i).Pts + "");
		}
	}

	

	
	
	/**
	 * Does not call super, so Back never closes the panel; it slides in the exit grid, which
	 * exitBtn or cancelBtn then handles.
	 */
	public void onBackPressed() {
		Log.d("amk", "onback pressed");
		RelativeLayout eg = (RelativeLayout) this.findViewById(R.id.exitGrid);
		eg.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.exit_in);
		eg.startAnimation(anim);
	}

	public void compareBtn(View v) {
		Intent i = new Intent(this, CompareActivity.class);
		startActivity(i);
	}

	public void tacticBtn(View v) {
		Intent i = new Intent(this, TacticActivity.class);
		startActivity(i);
	}
	
	/**
	 * Opens only when no frame is open. It records which frame is open, then slides it in and
	 * shows the back button.
	 */
	public void standingsShow(View v) {
		if (opened == -1) {
			opened = 1;
			FrameLayout fl = (FrameLayout) this.findViewById(R.id.frame1);
			fl.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.move);
			fl.startAnimation(anim);
			showBack();
		}
	}
	public void calendarShow(View v) {
		if (opened == -1) {
			opened = 2;
			FrameLayout fl = (FrameLayout) this.findViewById(R.id.frame2);
			fl.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.move);
			fl.startAnimation(anim);

			showBack();
			// The calendar's scroll view is shown only while frame 2 is open; calendarHide sets it
			// to GONE again.
			ScrollView scroll = (ScrollView) this.findViewById(R.id.scroll);
			scroll.setVisibility(View.VISIBLE);
		}
	}
	public void teamShow(View v) {
		if (opened == -1) {
			opened = 3;
			FrameLayout fl = (FrameLayout) this.findViewById(R.id.frame3);
			fl.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.move);
			fl.startAnimation(anim);
			
			showBack();
		}

	}
	/**
	 * Resetting opened lets any of the three show methods open a frame again.
	 */
	public void standingsHide() {
		opened = -1;
		FrameLayout fl = (FrameLayout) this.findViewById(R.id.frame1);
		fl.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.frameclose);
		fl.startAnimation(anim);

	}
	public void calendarHide() {
		opened = -1;
		FrameLayout fl = (FrameLayout) this.findViewById(R.id.frame2);
		fl.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.frameclose);
		fl.startAnimation(anim);
		ScrollView scroll = (ScrollView) this.findViewById(R.id.scroll);
		scroll.setVisibility(View.GONE);
	}
	public void teamHide() {
		opened = -1;
		FrameLayout fl = (FrameLayout) this.findViewById(R.id.frame3);
		fl.setVisibility(View.VISIBLE);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.frameclose);
		fl.startAnimation(anim);

	}
	
	
	/**
	 * Hides the back button, then closes whichever frame opened names; with opened at -1 nothing
	 * else happens.
	 */
	public void backClick(View v) {
		ImageView btnBack = (ImageView)findViewById(R.id.btnBack);
		btnBack.setVisibility(View.GONE);
		if (opened == 1) standingsHide();
		else if (opened == 2) calendarHide();
		else if (opened == 3) teamHide();
		
	}
	
	void showBack() {
		ImageView btnBack = (ImageView)findViewById(R.id.btnBack);
		btnBack.setVisibility(View.VISIBLE);
	}

	public void exitBtn(View v) {
		Intent intent = new Intent(getApplicationContext(), PanelActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_HISTORY);
		// Releases the player and sets media to null, so onDestroy does not release it a second
		// time.
		if (media != null) {
			media.stop();
			media.release();
			media = null;
		}
		
		
		// On SDK_INT above FROYO the activity finishes only in the interstitial callback. Otherwise
		// super.onBackPressed finishes it right away.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			// The finish waits for the app-exit interstitial's callback.
			MobileCore.showInterstitial(this, AD_UNIT_SHOW_TRIGGER.APP_EXIT, new CallbackResponse() {
		
		@Override
		public void onConfirmation(TYPE arg0) {
			PanelActivity.this.finish();
		}
		 
			});
		}
		else {
			// Lets the StartApp object handle the exit first; super.onBackPressed then finishes
			// the activity.
			startAppAd.onBackPressed();
			super.onBackPressed();
		}

	}

	public void cancelBtn(View v) {
		RelativeLayout eg = (RelativeLayout) this.findViewById(R.id.exitGrid);
		eg.setVisibility(View.GONE);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.exit_out);
		eg.startAnimation(anim);

	}
	
	public void gotoMatch(View v) {
		// Releasing and nulling the player makes sayfaGirisi start a fresh one when the panel
		// returns after the match.
		if (media != null) {
			media.stop();
			media.release();
			media = null;
		}

		Intent i = new Intent(this, MatchpageActivity.class);
		startActivity(i);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Touches not handled by a child view go to the gesture detector, which calls the listener
		// methods below.
		return gestureScanner.onTouchEvent(me);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Reports the down event as handled.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		// Flings page the standings only while the standings frame is open.
		if (opened != 1) return true;
		
		if (vf1 == null) vf1 = (ViewFlipper) this.findViewById(R.id.ViewFlipper1);
		try {
			// A left swipe from x 300 to x 200 at velocityX -500 moves 100 > 40 at speed 500 > 90,
			// so the next group is shown; a right swipe shows the previous one. Any exception
			// during the flip is caught, and the fling is still reported as handled.
			if (e1.getX() > e2.getX()
					&& Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				solaKaydir();

			} else if (e1.getX() < e2.getX()
					&& e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				sagaKaydir();
			}
		} catch (Exception e) {

		}
		return true;
	}
	
	/**
	 * Brings in the next flipper child from the right while the current one leaves to the left.
	 */
	public void solaKaydir() {
		this.vf1.setInAnimation(this, R.anim.in_from_right);
		this.vf1.setOutAnimation(this, R.anim.out_to_left);
		this.vf1.showNext();
	}

	public void sagaKaydir() {
		this.vf1.setInAnimation(this, R.anim.in_from_left);
		this.vf1.setOutAnimation(this, R.anim.out_to_right);
		this.vf1.showPrevious();
	}
	
	/**
	 * The left arrow goes back one group, like a right swipe; the right arrow goes forward.
	 */
	public void grupSolClick(View v) {
		sagaKaydir();
	}
	public void grupSagClick(View v) {
		solaKaydir();
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return true;
	}

}
