/*
 * Ad unit identifier strings used by the game's ad setup: one each for banner, interstitial and
 * reward video ads, plus a separate Amazon group with an app id, a banner id and an interstitial
 * id.
 */
package com.game.basketballshoot;

public class AdConsf {
	public static final String BANNERAD      = "YOUR_BANNER_AD_ID";
	public static final String INTERSTITIALAD      = "YOUR_INTERSTITIAL_AD_ID"; 
	public static final String REWARDVIDEOAD      = "YOUR_REWARD_VIDEO_AD_ID"; 
	
	//amazon
	public static final String AMAZONAPPID      = "YOUR_AMAZON_APP_ID";
	public static final String AMAZONBANNERID      = "YOUR_AMAZON_BANNER_ID"; 
	public static final String AMAZONINTERID   = "YOUR_AMAZON_INTERSTITIAL_ID"; 
}
