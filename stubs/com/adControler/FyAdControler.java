// Stand-in for the ad controller (com.adControler): no ad service is run here, so nothing is
// shown and no banner is ever received.
package com.adControler;

import android.app.Activity;
import android.view.ViewGroup;

public class FyAdControler {
	public static void init(Activity activity, ViewGroup layout) {
	}

	public static void start() {
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onStart() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}

	public static void showBannerBottom() {
	}

	public static void showBannerTop() {
	}

	public static void hiddenBanner() {
	}

	public static void showInterstitialAd() {
	}

	public static boolean isBannerReceived() {
		return false;
	}
}
