/*
 * Robolectric tests of MainActivity's intro. Online, a loading panel gives way to the intro video,
 * then a tap prompt, then the menu. Offline, a retry panel appears; the tests also cover exit,
 * back, and the menu button that opens team selection. The intro runs on java.util.Timer, so
 * delays are measured on the wall clock: waitFor sleeps in real time and drains the main looper
 * between checks. A VideoView shadow records which thread set the video source.
 */
package com.calsanex.champion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Installs VideoThread in place of the stock VideoView shadow for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IntroTest.VideoThread.class)
public class IntroTest {

	/** Notes the thread that gives the video its source: a view may be changed on the main thread only. */
	@Implements(VideoView.class)
	public static class VideoThread extends ShadowVideoView {
		/**
		 * Static, so it keeps its value across tests; it is read only after the online test's
		 * video has started.
		 */
		static Thread thread;

		@Implementation
		protected void setVideoURI(Uri uri) {
			// Recorded before delegating, so the stock shadow still stores the URI that is later
			// read through getVideoURIString.
			thread = Thread.currentThread();
			super.setVideoURI(uri);
		}
	}

	/** The intro runs on java.util.Timer: wait in real time, letting its posts run. */
	static long waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		// Returns the wall-clock time when the condition first held, and callers subtract their
		// own start. For example, with t0 taken just before start() and the video appearing 7000
		// ms later, the result minus t0 is 7000.
		long start = System.currentTimeMillis();
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() - start < timeoutMs);
			Thread.sleep(20);
			// Timer threads post their work to the main thread. Robolectric's paused looper runs
			// those posts only when idled, so without this line no condition would change.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return System.currentTimeMillis();
	}

	static MainActivity start() {
		// setup() runs create, start and resume; visible() attaches the window so views report
		// visibility and accept clicks.
		return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
	}

	static boolean shown(MainActivity m, int id) {
		return m.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static ShadowVideoView video(MainActivity m) {
		return shadowOf((VideoView) m.findViewById(R.id.videoView1));
	}

	static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void onlineIntroPlaysTheVideoThenTapShowsTheMenu() throws Exception {
		// Taken before start(), so the measured delays include activity creation.
		long t0 = System.currentTimeMillis();
		MainActivity m = start();
		assertTrue((m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(shown(m, R.id.loadingPanel));

		long videoAt = waitFor(() -> shown(m, R.id.videoLayout), 9000) - t0;
		// The video may not appear before 6800 ms. The 9000 ms timeout leaves slack above that.
		assertTrue("video at " + videoAt, videoAt >= 6800);
		assertTrue(!shown(m, R.id.loadingPanel) && !shown(m, R.id.internetPanel));
		assertEquals(Color.BLACK, ((ColorDrawable) m.findViewById(R.id.mainFrame).getBackground()).getColor());
		assertEquals(ShadowVideoView.START, video(m).getCurrentVideoState());
		assertTrue(video(m).getVideoURIString().endsWith("/" + R.raw.introvideo));
		// The source must be set on the main looper's thread, not on the Timer's.
		assertEquals(Looper.getMainLooper().getThread(), VideoThread.thread);
		m.findViewById(R.id.videoLayout).performClick();
		// The first tap comes while the video plays but before the prompt, so the menu must stay
		// hidden.
		assertTrue("a tap before the prompt does nothing", !shown(m, R.id.menuGrid));

		long promptAt = waitFor(() -> shown(m, R.id.textView1), 6000) - t0;
		// The tap prompt appears no earlier than 10200 ms after start.
		assertTrue("prompt at " + promptAt, promptAt >= 10200);
		m.findViewById(R.id.videoLayout).performClick();
		assertTrue(shown(m, R.id.menuGrid) && !shown(m, R.id.videoLayout));
		assertEquals(ShadowVideoView.PAUSE, video(m).getCurrentVideoState());
	}

	@Test
	public void offlineRetryWaitsThenReconnectingReachesTheMenu() throws Exception {
		// A null active network makes the intro treat the device as offline.
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		MainActivity m = start();
		waitFor(() -> shown(m, R.id.internetPanel), 5000);
		assertTrue(!shown(m, R.id.loadingPanel) && shown(m, R.id.noconn));

		long tried = System.currentTimeMillis();
		m.retryClk(null);
		assertTrue(shown(m, R.id.intTrying) && !shown(m, R.id.noconn));
		long back = waitFor(() -> shown(m, R.id.noconn), 2000) - tried;
		// The trying indicator must stay up for at least 700 ms before the no-connection text
		// returns, within the 2000 ms wait.
		assertTrue("trying shown for " + back, back >= 700);
		assertTrue(!shown(m, R.id.intTrying) && !shown(m, R.id.videoLayout));

		shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
		// With a connected Wi-Fi network set, this retry is checked with no idling afterwards. The
		// switch to the video, with the prompt already visible, must therefore happen
		// synchronously.
		m.retryClk(null);
		assertTrue(!shown(m, R.id.internetPanel) && shown(m, R.id.videoLayout) && shown(m, R.id.textView1));
		assertEquals(ShadowVideoView.START, video(m).getCurrentVideoState());
		m.findViewById(R.id.videoLayout).performClick();
		assertTrue(shown(m, R.id.menuGrid));
	}

	@Test
	public void exitAndBackCloseTheIntro() {
		MainActivity m = start();
		m.exitClk(null);
		assertTrue(m.isFinishing());

		MainActivity other = start();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void menuButtonOpensTeamSelection() {
		MainActivity m = start();
		((ViewGroup) m.findViewById(R.id.menuGrid)).getChildAt(0).performClick();
		assertEquals(TakimlarActivity.class.getName(),
				shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}
}
