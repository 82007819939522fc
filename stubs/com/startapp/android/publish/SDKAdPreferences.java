package com.startapp.android.publish;

/**
 * Stand-in for the StartApp ad service (not rebuilt here): holds the targeting preference it is given.
 */
public class SDKAdPreferences {

	public enum Gender {
		MALE
	}

	Gender gender;

	public SDKAdPreferences setGender(Gender gender) {
		this.gender = gender;
		return this;
	}
}
