package com.ironsource.mobilcore;

import android.app.Activity;

/**
 * Stand-in for the mobileCore ad service (not rebuilt here): the interstitial shows nothing and
 * answers at once, the slider only sets the activity's layout, and the stickee does nothing.
 */
public class MobileCore {

	public enum AD_UNIT_SHOW_TRIGGER {
		APP_START, APP_EXIT
	}

	public enum EStickeezPosition {
		BOTTOM_LEFT, BOTTOM_RIGHT
	}

	public static class Slider {
		public void setContentViewWithSlider(Activity activity, int layoutId, int sliderConfigId) {
			activity.setContentView(layoutId);
		}
	}

	private static final Slider slider = new Slider();

	public static void showInterstitial(Activity activity, AD_UNIT_SHOW_TRIGGER trigger,
			CallbackResponse callback) {
		callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
	}

	public static Slider getSlider() {
		return slider;
	}

	public static void setStickeezPosition(EStickeezPosition position) {
	}

	public static void showStickee(Activity activity) {
	}

	public static void hideStickee() {
	}
}
