// Stand-in for the ad controller's utilities (com.adControler): statistics and more games are
// only logged; rate opens this app's store page as Android does.
package com.adControler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.rabbit.gbd.Gbd;

public class CCUtils {
	private static final String TAG = "CCUtils";

	public static void sendStatistics(int id) {
		Log.i(TAG, "sendStatistics " + id);
	}

	public static void moreGames() {
		Log.i(TAG, "moreGames");
	}

	public static void rate() {
		Activity act = (Activity) Gbd.app;
		act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
	}
}
