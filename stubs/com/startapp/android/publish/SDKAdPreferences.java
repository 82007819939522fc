package com.startapp.android.publish;

/**
 * Stand-in for the StartApp ad service (not rebuilt here): ad targeting preferences, unused.
 */
public class SDKAdPreferences {

	public enum Gender {
		MALE
	}

	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
