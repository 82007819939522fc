package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad service (not rebuilt here): initialising it does nothing.
 */
public class StartAppSDK {

	public static void init(Context context, String developerId, String appId,
			SDKAdPreferences preferences) {
	}
}
