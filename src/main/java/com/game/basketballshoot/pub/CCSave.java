/*
 * Reads and writes single int and boolean values in the Android SharedPreferences file named by
 * ConfigurationFile, opened in mode 0 (MODE_PRIVATE) on every call. Each write builds its own
 * editor and commits it at once, so saving several values costs one commit each. The string
 * constants are keys; indexed data adds the index to the key, for example "mi" + 3.
 */
package com.game.basketballshoot.pub;

import android.app.Activity;
import android.content.SharedPreferences;

import com.rabbit.gbd.Gbd;

public class CCSave {
	public static final String CleanBallCount = "cbc";
	public static final String ConfigurationFile = "config";
	public static final String CurPropId = "prid";
	public static final String CustomStatistics1 = "cs1";
	public static final String CustomStatistics2 = "cs2";
	public static final String DragHearTip = "ghtip";
	public static final String LocalScore = "local";
	public static final String LuckBallCount = "lbc";
	public static final String Mission = "mi";
	public static final String MusicFlag = "music";
	public static final String Props = "pr";
	public static final String Rate = "rate";
	public static final String SoundFlag = "sound";
	public static final String Tutorial = "tut";
	public static final String Version = "ver";

	public static boolean contains(String tag) {
		SharedPreferences settings = getSharePreferences(0);
		if (settings == null)
			return false;
		return settings.contains(tag);
	}

	/**
	 * Gets the preferences through the Activity held in Gbd.app; callers treat a null result as no
	 * storage and return defaults or skip the write.
	 */
	public static SharedPreferences getSharePreferences(int mode) {
		Activity act = (Activity) Gbd.app;
		return act.getSharedPreferences(ConfigurationFile, mode);
	}

	public static boolean loadBooleanData(String tag, boolean defaultValue) {
		SharedPreferences settings = getSharePreferences(0);
		if (settings == null)
			return defaultValue;
		return settings.getBoolean(tag, defaultValue);
	}

	public static int loadIntData(String tag, int defaltValue) {
		SharedPreferences settings = getSharePreferences(0);
		if (settings == null)
			return defaltValue;
		return settings.getInt(tag, defaltValue);
	}

	public static void saveBooleanData(String tag, boolean flag) {
		SharedPreferences settings = getSharePreferences(0);
		if (settings == null)
			return;
		// commit() writes synchronously, and its boolean result is ignored here and in
		// saveIntData.
		settings.edit().putBoolean(tag, flag).commit();
	}

	public static void saveIntData(String tag, int n) {
		SharedPreferences settings = getSharePreferences(0);
		if (settings == null)
			return;
		settings.edit().putInt(tag, n).commit();
	}

}
