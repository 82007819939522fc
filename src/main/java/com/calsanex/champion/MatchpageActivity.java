/*
 * Runs one simulated match screen. A java.util.Timer fires every 56 ms and posts timer_Tick to the
 * UI thread, which advances the clock, shows a new Spiker commentary line every 30 ticks and adds
 * to score1 or score2 according to topSahibi. After 900 ticks bitir settles the result: in the
 * final it opens the result screen; otherwise it scores the match, simulates the round's other
 * matches, moves the shared GameRepo.game week and mode on, trims Finals.finals.teams and slides
 * in the summary panels. The user's three sliders are pulled back toward a total of 15 by the
 * rebalance methods, and three disabled opponent sliders get random values that also total 15. A
 * looping chant, ad hooks and a slider broadcast receiver run alongside, and stopMusic and
 * onDestroy tear them down.
 */
package com.calsanex.champion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.calsanex.anlatim.Soz;
import com.calsanex.anlatim.SozGrubu;
import com.calsanex.anlatim.Spiker;
import com.calsanex.app_codes.Finals;
import com.calsanex.app_codes.Game;
import com.calsanex.app_codes.GameRepo;
import com.calsanex.app_codes.Group;
import com.calsanex.app_codes.Groups;
import com.calsanex.app_codes.Match;
import com.calsanex.app_codes.Team;
import com.calsanex.app_codes.Teams;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MatchpageActivity  extends Activity {
	
	private StartAppAd startAppAd = new StartAppAd(this);
	
	/**
	 * Counts back presses: the first only warns, and the second leaves. gomenu sets this to 1 just
	 * before it finishes the screen.
	 */
	int backPressCount = 0;
	/**
	 * Elapsed ticks since kickoff. setTime shows ten ticks per displayed minute, and reaching 900
	 * ends the match.
	 */
	int zaman = 0;
	/**
	 * Taken from Match.currentMatch, and its scores are changed on that same object, so the shared
	 * match carries the result out of this screen.
	 */
	public Match mac;
	/**
	 * The user's three bars (slider1_*), looked up in slidersEvent and read and written by the
	 * rebalance methods.
	 */
	SeekBar sb1;
	SeekBar sb2;
	SeekBar sb3;
	int lastPozitionTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    setContentView(R.layout.activity_matchpage);
	    // Only API levels above Froyo get the slider receiver. onDestroy checks the same condition
	    // before unregistering, so the two checks must stay in step.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
	    	initMCSlider();
	    // init_const reads Match.currentMatch and starts the match timer, so that shared match
	    // must already be set when this screen opens.
	    init_const(); 
	    sliders();
	    slidersEvent();
	    playMusic();
	}
	
	
	
	/**
	 * Assigned only in initMCSlider, so it stays null on Froyo and older.
	 */
	private BroadcastReceiver mcSliderReceiver;

	public void initMCSlider(){
		// Sliding notifications broadcast receiver
		this.mcSliderReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// get the callbackId:
				String callbackId = intent.getStringExtra("callbackId");
				// check whether a notification with this callback ID was pressed
				if ("onDistanceCallback".equals(callbackId)){
					String appPackageName = "com.nfa.distancemeter";
					try {
					    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
					}
				}
			}
		};
		// Listens for the action the MobileCore slider broadcasts; onReceive reacts only to the
		// onDistanceCallback id.
		this.registerReceiver(mcSliderReceiver, new IntentFilter("com.ironsource.mcslidermenu.MCWidgetCallbackAction"));
		// Both API paths load activity_matchpage, so the view lookups in init_const and sliders
		// expect the same ids either way.
		MobileCore.getSlider().setContentViewWithSlider(MatchpageActivity.this, R.layout.activity_matchpage, R.raw.slider_1);
	}
	
	
	
	
	@Override
	protected void onStart() {
	    super.onStart();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // StartAppAd is given the resume and pause events so its state follows this screen's
	    // lifecycle.
	    startAppAd.onResume();
	}
	
	@Override
	public void onPause() {
	    super.onPause(); 
	    startAppAd.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// timer is assigned only in init_const. Cancelling it stops further ticks from being
		// posted to a screen that is going away.
		if (timer != null)
			timer.cancel();
		// The chant stops here too when the system destroys the screen, not only on back or at the end.
		stopMusic();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			this.unregisterReceiver(mcSliderReceiver);
	}
		
	@Override
	public void onBackPressed() {
		backPressCount++;
		// Only the second press stops the chant, passes the press to the ad and then finishes the
		// screen. A third or later press matches neither branch and does nothing.
		if (backPressCount == 2){
			stopMusic();
			startAppAd.onBackPressed();
			super.onBackPressed();
		}
		else if (backPressCount == 1){
			startAppAd.loadAd();
			Toast.makeText(getApplicationContext(), getStringRes(R.string.pr_again), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The chant player. stopMusic sets it to null, and playMusic replaces it with a fresh player
	 * on every loop.
	 */
	MediaPlayer media;
	public String getStringRes(int id){
		return getResources().getString(id);
	}
	/**
	 * Loops by recreating the player: each completion calls playMusic again, which releases the
	 * old player before creating a new one from R.raw.tezahurat.
	 */
	void playMusic(){
		if (media != null) {
			media.stop();
			media.release();
		}
		media = MediaPlayer.create(getBaseContext(), R.raw.tezahurat);
		media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				playMusic();
			}
		});
		if (!media.isPlaying())
			media.start();
	}
	
	public void sliders(){
		// One rotate animation is shared by the three opponent bars.
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		
		SeekBar sb2_1 = (SeekBar) findViewById(R.id.slider2_1);
		SeekBar sb2_2 = (SeekBar) findViewById(R.id.slider2_2);
		SeekBar sb2_3 = (SeekBar) findViewById(R.id.slider2_3);
		
		// The slider2 bars only display values; setSliderRand gives them their numbers.
		sb2_1.setEnabled(false);
		sb2_2.setEnabled(false);
		sb2_3.setEnabled(false);
		
		sb2_1.startAnimation(anim);
		sb2_2.startAnimation(anim);
		sb2_3.startAnimation(anim);
	}
	public void slidersEvent(){
		sb1 = (SeekBar)findViewById(R.id.slider1_1);
		sb2 = (SeekBar)findViewById(R.id.slider1_2);
		sb3 = (SeekBar)findViewById(R.id.slider1_3);
		
		// Each listener fires on any progress change, including the setProgress calls the
		// rebalance methods make themselves, which is why those methods check dengeleniyor first.
		sb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				slider1_1_ManipulationCompleted();
			}
		});
		sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				slider1_2_ManipulationCompleted();
			}
		});
		sb3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				slider1_3_ManipulationCompleted();
			}
		});
	}
	Timer timer;
	public Spiker spiker;
	
	/**
	 * Holds 1 or 2. timer_Tick flips it when a comment has topDegistir set and uses it to pick
	 * which score to raise.
	 */
	public byte topSahibi;
	/**
	 * The current commentary group. It starts as the first loaded group and is replaced by
	 * current.getRandomGrup() before each new line.
	 */
	SozGrubu current ;
	public void init_const(){
		mac = Match.currentMatch;
		topSahibi = 1;
		init();
		
		setSliderRand();
		
		spiker = new Spiker(getApplicationContext());
		timer = new Timer();
		TimerTask action = new TimerTask() {
	        public void run() {
	                // TimerTask.run executes on the timer's own thread, so each tick is posted to
	                // the UI thread before it touches any view.
	                runOnUiThread(new Runnable() {
	                    public void run() {
	                        timer_Tick();    
	                    }
	                });
	        }
	    };
	    spiker.loadSozler();
	    spiker.loadGruplar();
	    // current must be set before scheduling, because the first tick runs with no delay and
	    // reads it right away.
	    current = spiker.gruplar.get(0);
	    // First tick at once, then one every 56 ms, so the 900 ticks of a match take about 50.4
	    // seconds.
	    timer.schedule(action, 0, 56);
	}
	
	TextView getTextView(int id){
		return (TextView)findViewById(id);
	}
	LinearLayout getLinearLayout(int id){
		return (LinearLayout)findViewById(id);
	}
	
	void timer_Tick(){
		// True on tick 0 and on every 30th tick after it, so a line appears at once and then every
		// three displayed minutes. The last line appears at zaman 870.
		if (zaman % 30 == 0){
			current = current.getRandomGrup();
			Soz soz = current.getRandomSoz();
			// The text is built from both teams and the topSahibi value from before any swap
			// below.
			String s = soz.getSozu(mac.team1, mac.team2, topSahibi);
			getTextView(R.id.anlat).setText(s);
			lastPozitionTime = zaman;
			if (soz.topDegistir){
				if (topSahibi == 1)
					topSahibi = 2;
				else
					topSahibi = 1;
			}
			// Only comment ids 39 and 40 change the score. The point goes to the side in topSahibi
			// after the swap above, so topSahibi 1 on a comment with topDegistir set credits
			// score2.
			if (soz.id == 39 || soz.id == 40){
				if ( topSahibi == 1)
					mac.score1++;
				else
					mac.score2++;
				setSkor(mac.score1, mac.score2);
				TextView skor = (TextView)findViewById(R.id.skor);
				
				Animation anm = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.golstory);
	 			skor.startAnimation(anm);
	 			
	 			// The cup animation follows the standing: kupasol while score1 leads, kupasag
	 			// while score2 leads and kupaorta when the scores are level.
	 			if (mac.score1 > mac.score2){
	 				ImageView img = (ImageView)findViewById(R.id.imagecup);

		 			Animation anim = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.kupasol);
		 			img.startAnimation(anim);
	 			}
	 			else if(mac.score1 < mac.score2){
	 				ImageView img = (ImageView)findViewById(R.id.imagecup);

		 			Animation anim = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.kupasag);
		 			img.startAnimation(anim);
	 			}
	 			else{
	 				ImageView img = (ImageView)findViewById(R.id.imagecup);

		 			Animation anim = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.kupaorta);
		 			img.startAnimation(anim);
	 			}
			}
		}
		// zaman is raised before the end check, so the clock reads 90:00 on the final tick.
		zaman++;
		setTime(zaman);

		
		if (zaman == 900){
			getTextView(R.id.anlat).setText(R.string.ended);
			// Cancelling here stops any further ticks, so bitir runs only once per match.
			timer.cancel();
			bitir();
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO){
			// The stickee is hidden at ticks 276, 560 and 850 and shown at ticks 60, 334 and 648,
			// only on API levels above Froyo.
			if (zaman == 276 ||zaman == 560 ||zaman == 850)									
				MobileCore.hideStickee();
			if (zaman == 60 ||zaman == 334 ||zaman == 648){
				MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.BOTTOM_RIGHT);
				MobileCore.showStickee(this);
			}
		}
	}
	public void init(){
		((ImageView)findViewById(R.id.image1)).setImageResource(mac.team1.logoPath);
		((ImageView)findViewById(R.id.image22)).setImageResource(mac.team2.logoPath);

		// In the final, the cup image is switched to cup2.
		if (GameRepo.game.GameMode == Game.Final)
			((ImageView)findViewById(R.id.imagecup)).setImageResource(R.drawable.cup2);
	}
	public void bitir(){
		stopMusic();
		if (GameRepo.game.GameMode == Game.Final){
			// A draw counts for team1: param is 1 when score1 >= score2 and 2 otherwise.
			if (mac.score1 >= mac.score2){
				Intent intent = new Intent(this, SonucpageActivity.class);
	    		intent.putExtra("param", 1);
	    		startActivity(intent);
			}
			else{
				Intent intent = new Intent(this, SonucpageActivity.class);
	    		intent.putExtra("param", 2);
	    		startActivity(intent);
			}
		}
		else{
			// randomMacOyna runs before hafta++ and the mode changes below, so it simulates the
			// round that was just played.
			macPuanla(mac);
			randomMacOyna();
			GameRepo.game.hafta++;
			// Week 4 opens the quarter-finals with a new Finals. Weeks 5 and 6 move to the
			// semi-final and the final and drop this match's loser; on a draw, team2 is dropped.
			if (GameRepo.game.hafta == 4){
				GameRepo.game.GameMode = Game.CeyrekFinal;
				Finals.finals = new Finals();
			}
			else if (GameRepo.game.hafta == 5){
				GameRepo.game.GameMode = Game.YariFinal;
				if ( mac.score1 >= mac.score2){
					Finals.finals.teams.remove(mac.team2);
					// When the dropped side's name matches Teams.selectedTeam, ele opens the
					// elimination screen.
					if (Teams.selectedTeam.name == mac.team2.name)
						ele();
				}
				else{
					Finals.finals.teams.remove(mac.team1);
					if (Teams.selectedTeam.name == mac.team1.name)
						ele();
				}
			}
			else if (GameRepo.game.hafta == 6){
				GameRepo.game.GameMode = Game.Final;
				if ( mac.score1 >= mac.score2){
					Finals.finals.teams.remove(mac.team2);
					if (Teams.selectedTeam.name == mac.team2.name)
						ele();
				}
				else{
					Finals.finals.teams.remove(mac.team1);
					if (Teams.selectedTeam.name == mac.team1.name)
						ele();
				}
			}
			// The summary panel shows both names and scores. When its slide animation ends,
			// mac_sonu_Completed starts the second stage.
			findViewById(R.id.grid1).setVisibility(View.VISIBLE);
			
			getTextView(R.id.textBlock2).setText(mac.team1.name + " : " + mac.score1);
			getTextView(R.id.textBlock3).setText(mac.team2.name + " : " + mac.score2);
			RelativeLayout grid1 = (RelativeLayout)findViewById(R.id.grid1);

			Animation anim = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.sonudown);
			grid1.startAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					mac_sonu_Completed();
				}
			});
		}
	}
	
	void ele(){
		stopMusic();
		Intent intent = new Intent(this, EleminateActivity.class);
	   	startActivity(intent);
	}
	
	/**
	 * Second stage of the end sequence: it slides gridS in after grid1's animation ends, and
	 * gomenu later slides it out again.
	 */
	void mac_sonu_Completed() {
		
		RelativeLayout gridS = (RelativeLayout)findViewById(R.id.gridS);

		Animation anim = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.sonucdown);
				
		gridS.startAnimation(anim);
		
		gridS.setVisibility(View.VISIBLE);
		
		
		
	}
	
	/**
	 * Simulates a knockout tie with scores of 0 to 4 for each side. It returns null when the
	 * user's team is in the pair, and callers then use the played match mac instead.
	 */
	Match RandFinalMac(Team n1, Team n2){
		if (Teams.selectedTeam.name == n1.name || Teams.selectedTeam.name == n2.name)
			return null;
		Random r = new Random();
		Match m1 = new Match();
		m1.team1 = n1;
		m1.team2 = n2;
		m1.score1 = r.nextInt(5);
		m1.score2 = r.nextInt(5);
		return m1;
	}
	
	/**
	 * Null stands for the played match. Each call appends one centred white line, such as "A 2 - 1
	 * B", to randFinalSonucStack.
	 */
	void randSonucYaz(Match m){
		if (m == null)
			m = mac;
		TextView t = new TextView(getApplicationContext());

		t.setText(m.team1.name + " " + m.score1 + " - " + m.score2 + " " + m.team2.name );

	  	t.setLayoutParams(new TableLayout.LayoutParams(
	  			TableLayout.LayoutParams.WRAP_CONTENT,
	  	    	TableLayout.LayoutParams.WRAP_CONTENT));
		
		t.setGravity(Gravity.CENTER_HORIZONTAL);
		t.setTextColor(getResources().getColor(R.color.beyaz));
		LinearLayout randFinalSonucStack = getLinearLayout(R.id.randFinalSonucStack);
		randFinalSonucStack.addView(t);
	}
	
	/**
	 * Removes the loser from Finals.finals.teams; on a draw team2 is removed, the same >= rule
	 * that bitir uses.
	 */
	void eleFinals(Match m){
		if (m.score1 >= m.score2)
			Finals.finals.teams.remove(m.team2);
		else
			Finals.finals.teams.remove(m.team1);
	}

	public void randomMacOyna(){
		LinearLayout stackPanel3 = getLinearLayout(R.id.stackPanel3);
		LinearLayout stackPanel4 = getLinearLayout(R.id.stackPanel4);
		// The knockout list panel is shown by default, and the group branch below swaps back to
		// the group panel.
		stackPanel3.setVisibility(View.INVISIBLE);
		stackPanel4.setVisibility(View.VISIBLE);
		
		if (GameRepo.game.GameMode == Game.CeyrekFinal){
			// Every pair is read by index before any eleFinals call, because each removal shifts
			// the later teams down. The quarter-finals cut 8 teams to 4, and the semis cut 4 to 2.
			Match m1 = RandFinalMac(Finals.finals.teams.get(0), Finals.finals.teams.get(1));
			Match m2 = RandFinalMac(Finals.finals.teams.get(2), Finals.finals.teams.get(3));
			Match m3 = RandFinalMac(Finals.finals.teams.get(4), Finals.finals.teams.get(5));
			Match m4 = RandFinalMac(Finals.finals.teams.get(6), Finals.finals.teams.get(7));
			if (m1 == null)
				m1 = mac;
			if (m2 == null)
				m2 = mac;
			if (m3 == null)
				m3 = mac;
			if (m4 == null)
				m4 = mac;
			randSonucYaz(m1);randSonucYaz(m2);randSonucYaz(m3);randSonucYaz(m4);
			eleFinals(m1);eleFinals(m2);eleFinals(m3);eleFinals(m4);
			getTextView(R.id.randNameRand).setText(R.string.quart2);
			
		}
		else if (GameRepo.game.GameMode == Game.YariFinal){
			Match m1 = RandFinalMac(Finals.finals.teams.get(0), Finals.finals.teams.get(1));
			Match m2 = RandFinalMac(Finals.finals.teams.get(2), Finals.finals.teams.get(3));
			if (m1 == null)
				m1 = mac;
			if (m2 == null)
				m2 = mac;
			randSonucYaz(m1);randSonucYaz(m2);
			eleFinals(m1);eleFinals(m2);
			getTextView(R.id.randNameRand).setText(R.string.semi2);
		}
		else if (GameRepo.game.GameMode == Game.Final){
			// In the final, only the played match is listed.
			randSonucYaz(null);
			getTextView(R.id.randNameRand).setText(R.string.finals2);
		}
		else if (GameRepo.game.hafta <= 4){
			stackPanel3.setVisibility(View.VISIBLE);
			stackPanel4.setVisibility(View.INVISIBLE);
			// sira gives the group slots that meet this week: week 1 pairs 0-1 and 2-3, week 2
			// pairs 2-0 and 3-1, and week 3 pairs 0-3 and 1-2.
			int[] sira = null;
			if (GameRepo.game.hafta == 1){
				sira = new int[4];
				sira[0] = 0;sira[1] = 1;sira[2] = 2;sira[3] = 3;
			}
			if (GameRepo.game.hafta == 2){
				sira = new int[4];
				sira[0] = 2;sira[1] = 0;sira[2] = 3;sira[3] = 1;
			}
			if (GameRepo.game.hafta == 3){
				sira = new int[4];
				sira[0] = 0;sira[1] = 3;sira[2] = 1;sira[3] = 2;
			}
			// grupCount follows the order of Groups.groups, so the first four groups fill sonucA
			// through sonucD.
			int grupCount = 0;
			LinearLayout sonucA = getLinearLayout(R.id.sonucA);
			LinearLayout sonucB = getLinearLayout(R.id.sonucB);
			LinearLayout sonucC = getLinearLayout(R.id.sonucC);
			LinearLayout sonucD = getLinearLayout(R.id.sonucD);
			LinearLayout[] stacks = new LinearLayout[4];
			stacks[0] = sonucA; stacks[1] = sonucB; stacks[2] = sonucC; stacks[3] = sonucD; 
			for (Group gg : Groups.groups){
				Random r = new Random();
	 			// A pairing that includes the user's team shows mac, which bitir has already
	 			// scored. Every other pairing gets random 0 to 4 scores and is scored here before
	 			// it is shown.
	 			if ( gg.teams.get(sira[0]).name == Teams.selectedTeam.name || gg.teams.get(sira[1]).name == Teams.selectedTeam.name){
	 				randomFill(stacks[grupCount],0,mac);
	 			}
	 			else{
					Match m1 = new Match();
					m1.team1 = gg.teams.get(sira[0]);
					m1.team2 = gg.teams.get(sira[1]);
					m1.score1 = r.nextInt(5);
					m1.score2 = r.nextInt(5);
					macPuanla(m1);
	 				randomFill(stacks[grupCount],0,m1);
	 			}
	 			
	 			if (gg.teams.get(sira[2]).name == Teams.selectedTeam.name ||  gg.teams.get(sira[3]).name == Teams.selectedTeam.name){
	 				randomFill(stacks[grupCount],1,mac);
	 			}
	 			else{
					Match m2 = new Match();
					m2.team1 = gg.teams.get(sira[2]);
					m2.team2 = gg.teams.get(sira[3]);
					m2.score1 = r.nextInt(5);
					m2.score2 = r.nextInt(5);
					macPuanla(m2);
	 				randomFill(stacks[grupCount],1,m2);
	 			}
				grupCount++;
			}
		}
		
		
		
	}
	/**
	 * Writes one result into a group panel: children 0 and 4 hold the team short names, 1 and 3
	 * hold the scores, and x picks the first or second match slot in each.
	 */
	void randomFill(LinearLayout sp, int x, Match mm){
		LinearLayout n1 = (LinearLayout)sp.getChildAt(0);
		LinearLayout n2 = (LinearLayout)sp.getChildAt(4);
		LinearLayout s1 = (LinearLayout)sp.getChildAt(1);
		LinearLayout s2 = (LinearLayout)sp.getChildAt(3);
		
		TextView tN1 = (TextView)n1.getChildAt(x);
		TextView tN2 = (TextView)n2.getChildAt(x);
		
		tN1.setText(mm.team1.sname);
		tN2.setText(mm.team2.sname);
		
		TextView tS1 = (TextView)s1.getChildAt(x);
		TextView tS2 = (TextView)s2.getChildAt(x);
		
		tS1.setText(" "  + mm.score1);
		tS2.setText(mm.score2 + " " );
	}
	
	/**
	 * A win gives 3 points and a draw 1 each; Avg takes the goal difference and P counts games
	 * played. With 2-1, team1 gets Pts +3, Avg +1 and P +1, and team2 gets Avg -1 and P +1.
	 */
	public void macPuanla(Match m1){
		if (m1.score1 > m1.score2)
			m1.team1.Pts += 3;
		else if (m1.score2 > m1.score1)
			m1.team2.Pts += 3;
		else{
			m1.team1.Pts++;
			m1.team2.Pts++;
		}
		m1.team1.Avg += m1.score1 - m1.score2;
		m1.team2.Avg += m1.score2 - m1.score1;
		m1.team1.P++;
		m1.team2.P++;
	}
	
	/**
	 * Ten ticks per minute, with the last digit as tens of seconds: t = 125 shows 12:50, and t =
	 * 900 shows 90:00.
	 */
	public void setTime(int t){
		
		
		String s = "";
		s += t/10;
		s += ":";
		s += t%10;
		s += "0";
		
		getTextView(R.id.sure).setText(s);
	}
	
	public void setSkor(int s1, int s2){
		String skr = s1 + "-" + s2;
		getTextView(R.id.skor).setText(skr);
	}
	
	SeekBar getSeekBar(int id){
		return (SeekBar)findViewById(id);
	}
	
	public void setSliderRand(){
		Random r = new Random();
		// The opponent's disabled slider2 bars, not the user's slider1 bars.
		SeekBar sb2_3 = getSeekBar(R.id.slider2_3);
		SeekBar sb2_1 = getSeekBar(R.id.slider2_1);
		SeekBar sb2_2 = getSeekBar(R.id.slider2_2);
		sb2_3.setProgress(r.nextInt(5) + 3);
		// sb2_3 is 3..7, so this bar gets 3..(12 - sb2_3) and the third bar is always at least 3; with
		// sb2_3 = 5 and this bar 4, the third bar gets 6, and the three always total 15.
		sb2_1.setProgress(r.nextInt(10 - sb2_3.getProgress()) + 3);
		sb2_2.setProgress(15 - (sb2_3.getProgress() + sb2_1.getProgress()));
	}
	
	// Set while one bar's move is shared out, so the other bars' listeners don't move it back.
	boolean dengeleniyor = false;
	/**
	 * Spreads a move of the first user bar over the other two. fark is how far the other two
	 * exceed what is left of 15. With sb1 raised to 9 and the others at 5 and 5, kalan is 6 and
	 * fark is 4, so sb2 drops by 2 to 3 and sb3 is set to 3. The cast truncates toward zero, so a
	 * fark of 3 moves sb2 by only 1.
	 */
	private void slider1_1_ManipulationCompleted(){
		if (dengeleniyor)
			return;
		dengeleniyor = true;
		double kalan = 15 - sb1.getProgress();
		double fark = sb2.getProgress() + sb3.getProgress() - kalan;
		// The first bar takes half of fark and the second the rest; where the rest would fall
		// below 0 the first takes it, so the total stays 15 for an odd fark too.
		sb2.setProgress(sb2.getProgress() + (int)(-fark / 2));
		sb3.setProgress(15 - sb1.getProgress() - sb2.getProgress());
		sb2.setProgress(15 - sb1.getProgress() - sb3.getProgress());
		dengeleniyor = false;
	}
	/**
	 * Same rebalance for the second user bar: sb1 takes the truncated half of fark, sb3 takes the
	 * rest, and then sb1 is set again from the other two.
	 */
	private void slider1_2_ManipulationCompleted(){
		if (dengeleniyor)
			return;
		dengeleniyor = true;
		double kalan = 15 - sb2.getProgress();
		double fark = sb1.getProgress() + sb3.getProgress() - kalan;
		sb1.setProgress(sb1.getProgress() + (int)(-fark / 2));
		sb3.setProgress(15 - sb2.getProgress() - sb1.getProgress());
		sb1.setProgress(15 - sb2.getProgress() - sb3.getProgress());
		dengeleniyor = false;
	}

	/**
	 * Same rebalance for the third user bar, with sb2 taking the half and sb1 the rest.
	 */
	private void slider1_3_ManipulationCompleted(){
		if (dengeleniyor)
			return;
		dengeleniyor = true;
		double kalan = 15 - sb3.getProgress();
		double fark = sb2.getProgress() + sb1.getProgress() - kalan;
		sb2.setProgress(sb2.getProgress() + (int)(-fark / 2));
		sb1.setProgress(15 - sb3.getProgress() - sb2.getProgress());
		sb2.setProgress(15 - sb3.getProgress() - sb1.getProgress());
		dengeleniyor = false;
	}
	
	/**
	 * Stops the chant at once, slides gridS out, and finishes the screen when that animation ends.
	 */
	public void gomenu(View v){
		stopMusic();
		RelativeLayout gridS = (RelativeLayout)findViewById(R.id.gridS);
		
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext() , R.anim.sonucup);
				
		gridS.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				backPressCount = 1;
				finish();
				
			}
		});
		
	}
	
	public void stopMusic(){
		Log.d("amk","stopMusic");
		// Setting media to null means that, after the first call, repeat calls from bitir, ele,
		// gomenu, the back handler and onDestroy do nothing.
		if (media != null){
			media.stop();
			media.release();
			media = null;
		}
	}
	

	
}
