/*
 * Runs an intro screen driven by a background timer ticking every 3.4 seconds: the first tick
 * checks connectivity and, if offline, shows an animated panel with retry and exit buttons; the
 * second plays a bundled video when online; the third reveals the title, enables taps and stops
 * the timer. A tap then swaps the video for the menu grid. The fields cnt, connected and
 * tapEnabled are written on the timer thread and read on the UI thread.
 */
package com.calsanex.champion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	/**
	 * Number of timer ticks so far; each tick acts only on the values 1, 2 or 3.
	 */
	int cnt = 0;
	private StartAppAd startAppAd;
	int tapEnabled = 0;
	VideoView mVideoView;
	boolean connected = false;
	RelativeLayout iPanel;

	ImageView noconn;
	FrameLayout intTry;

	public MainActivity() {
		this.startAppAd = new StartAppAd(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// //////////// STARTAPP SDK /////////////
		String devID = "YOUR_STARTAPP_DEVELOPER_ID";
		String appID = "YOUR_STARTAPP_APP_ID";
		StartAppSDK.init(this, devID, appID, new SDKAdPreferences()
				.setGender(SDKAdPreferences.Gender.MALE));

		setContentView(R.layout.activity_main);

		iPanel = (RelativeLayout) this.findViewById(R.id.internetPanel);
		iPanel.setVisibility(View.GONE);

		final Timer timer = new Timer();

		TimerTask task = new TimerTask() {
			@Override
			public void run() {

				// Only one of the checks below matches per tick, since cnt holds a single value.
				cnt++;
				if (cnt == 3) {
					if (connected) {
						// TimerTask runs on a background thread, so every view change is posted to
						// the UI thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								TextView t = (TextView) findViewById(R.id.textView1);
								t.setVisibility(View.VISIBLE);

							}
						});
						// tapcontinue does nothing until this is set: here on the third tick when
						// connected, or in retryClk once the connection is back.
						tapEnabled = 1;
					}
					// The timer is cancelled on the third tick whether or not the device was
					// online, so after an offline start only retryClk can bring up the video and
					// enable taps.
					timer.cancel();
				}
				if (cnt == 2) {
					if (connected) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								RelativeLayout loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
								loadingPanel.setVisibility(View.GONE);
								RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
								videoLayout.setVisibility(View.VISIBLE);
								playVideo();
							}
						});

					}

				}

				if (cnt == 1) {
					// Connectivity is checked only here, once; later ticks reuse this result.
					connected = checkConn(MainActivity.this);
					if (!connected) {

						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								RelativeLayout loadingPanel = (RelativeLayout) findViewById(R.id.loadingPanel);
								loadingPanel.setVisibility(View.GONE);

								iPanel.setVisibility(View.VISIBLE);
								Animation animation = AnimationUtils
										.loadAnimation(getApplicationContext(),
												R.anim.exit_in);
								iPanel.startAnimation(animation);

							}
						});

					}

				}

			}
		};
		// First run after 3400 ms, then every 3400 ms: ticks at about 3.4, 6.8 and 10.2 seconds,
		// the last one cancelling the timer.
		timer.schedule(task, 3400, 3400); // delay in mS

	}

	@Override
	protected void onStart() {
		Log.d("amk", "onstart");
		super.onStart();
	}

	public void onResume() {
		Log.d("amk", "onresume");
		super.onResume();
	}

	public void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		// The back press goes to the ad object first, then the default handling finishes the
		// activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	public void onStop() {
		super.onStop();
		Log.d("asd", "onstop");

	}

	public void onDestroy() {
		super.onDestroy();
		Log.d("asd", "ondestroy");

	}

	/**
	 * Returns true only when an active network exists and reports itself both connected and
	 * available; no active network gives false.
	 */
	public static boolean checkConn(Context ctx) {
		ConnectivityManager conMgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo i = conMgr.getActiveNetworkInfo();
		if (i == null)
			return false;
		if (!i.isConnected())
			return false;
		if (!i.isAvailable())
			return false;
		return true;
	}

	/**
	 * Shows the trying indicator in place of the no-connection image; on success it does at once
	 * what the second and third ticks would, without waiting for a timer.
	 */
	public void retryClk(View v) {

		noconn = (ImageView) findViewById(R.id.noconn);
		intTry = (FrameLayout) findViewById(R.id.intTrying);

		intTry.setVisibility(View.VISIBLE);
		noconn.setVisibility(View.GONE);

		if (checkConn(this)) {

			iPanel.setVisibility(View.GONE);
			tapEnabled = 1;

			TextView title = (TextView) findViewById(R.id.textView1);
			title.setVisibility(View.VISIBLE);
			RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
			videoLayout.setVisibility(View.VISIBLE);
			playVideo();

		} else {

			final Timer retryTimer = new Timer();
			// Runs once: on its first run it swaps back to the no-connection image and cancels its
			// own timer, so the indicator shows for about 700 ms.
			TimerTask retryTask = new TimerTask() {
				@Override
				public void run() {

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							intTry.setVisibility(View.GONE);
							noconn.setVisibility(View.VISIBLE);

							retryTimer.cancel();

						}
					});

				}
			};

			retryTimer.schedule(retryTask, 700, 700);

		}

	}

	public void exitClk(View v) {
		finish();
	}

	public void makeBlack() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				FrameLayout mainF = (FrameLayout) findViewById(R.id.mainFrame);

				mainF.setBackgroundColor(getResources()
						.getColor(R.color.black));

			}
		});

	}

	public void playVideo() {
		makeBlack();
		try {

			mVideoView = (VideoView) findViewById(R.id.videoView1);

			// Builds an android.resource URI from the package name and the raw resource id of the
			// bundled video; any failure is shown as a toast with the exception message.
			mVideoView.setVideoURI(Uri.parse("android.resource://"
					+ getPackageName() + "/" + R.raw.introvideo));

			mVideoView.start();

		} catch (Exception e) {
			Log.d("hata", "playVideo");
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();

		}

	}

	public void tapcontinue(View v) {
		// Taps are ignored until tapEnabled is 1; mVideoView is only assigned in playVideo, hence
		// the null check.
		if (tapEnabled == 1) {
			if (mVideoView != null) {
				mVideoView.pause();
			}
			RelativeLayout videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
			videoLayout.setVisibility(View.GONE);

			RelativeLayout menuBtns = (RelativeLayout) findViewById(R.id.menuGrid);
			menuBtns.setVisibility(View.VISIBLE);

		}

	}

	public void takimlarPage(View v) {
		try {

			// Any exception from starting the activity is reported as a toast instead of
			// propagating.
			Intent tp = new Intent(this, TakimlarActivity.class);
			startActivity(tp);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_LONG).show();
		}

	}

}
