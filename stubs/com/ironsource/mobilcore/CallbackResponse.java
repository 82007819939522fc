package com.ironsource.mobilcore;

/**
 * Stand-in for the mobileCore ad service (not rebuilt here): told when an interstitial is over.
 */
public interface CallbackResponse {

	enum TYPE {
		CLOSED
	}

	void onConfirmation(TYPE type);
}
