package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad service (not rebuilt here): it loads and shows no ad.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
