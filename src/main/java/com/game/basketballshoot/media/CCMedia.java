/*
 * Plays sound effects and background music through Gbd.audio, routing each effect to a fixed
 * channel chosen by getChannelId. A per-sound flag in mChannelStatus lets each effect play once.
 * Later calls for the same sound do nothing until ready() clears every flag. All members are
 * static, so these flags are shared by every caller.
 */
package com.game.basketballshoot.media;

import com.game.basketballshoot.Media;
import com.rabbit.gbd.Gbd;

public class CCMedia {
		
	/**
	 * Sound ids index mChannelStatus directly, so any id passed to playSound must lie in 0..19 or
	 * the array access throws.
	 */
	public static final int SOUND_TOTAL = 20;
	public static final int SOUND_CHANNEL = 9;
	public static boolean[] mChannelStatus= new boolean[SOUND_TOTAL];
	
	public static int curPlayChannel = 0;
	
	public static void playAchievment() {
		playSound(Media.sfx_achievment_sfx);
	}
	public static void playClick() {
		playSound(Media.sfx_click_sfx);
	}
	public static void playCollideBackboard(){
		playSound(Media.sfx_collidebackboard_sfx);
	}
	public static void playCollideBasketry(){
		playSound(Media.sfx_collide_sfx);
	}	
	public static void playCollideGround(float volume){
		playSound(Media.sfx_ground_sfx, volume);
	}
	public static void playCountDown() {
		playSound(Media.sfx_count_sfx);
	}
	public static void playGameEnd() {
		playSound(Media.sfx_gameended_sfx);
	}
	public static void playGameStart() {
		playSound(Media.sfx_gamestart_sfx);
	}
	public static void playGood(){
		playSound(Media.sfx_good0_sfx);
	}
	public static void playLose(){
		playSound(Media.sfx_lose_sfx);
	}
	public static void playMusic(){
		Gbd.audio.playMusic(0, Media.bgm_game_bgm, true);
	}
	public static void playPerfect(){
		playSound(Media.sfx_perfect_sfx);
	}
	public static void playShot(){
		playSound(Media.sfx_shot_sfx);
	}

	// Each sound plays at most once until ready() resets the flags
	public static void playSound(int sound){
		if(!mChannelStatus[sound]){
			Gbd.audio.playSoundNoStop(getChannelId(sound), sound);
			mChannelStatus[sound] = true;
		}
	}
	public static void playSwish(){
		playSound(Media.sfx_swish_sfx);
	}
	public static void playWin(){
		playSound(Media.sfx_win_sfx);
	}
	
	/**
	 * Clearing every flag lets each sound play once more.
	 */
	public static void ready(){
		for(int i= 0; i< SOUND_TOTAL; i++)
			mChannelStatus[i]= false;
	}
	/**
	 * Stops music slot 0, the same slot playMusic starts.
	 */
	public static void stopMusic(){
		Gbd.audio.stopMusic(0);
	}
	
	/**
	 * Uses the same once-only guard as playSound(int) but takes a caller-chosen volume, which
	 * playCollideGround passes through.
	 */
	public static void playSound(int sound, float volume){
		if(!mChannelStatus[sound]){
			Gbd.audio.playSound(getChannelId(sound), sound, false, 1f, volume);
			mChannelStatus[sound] = true;
		}

	}
	// Maps a sound id to the audio channel it plays on
	public static int getChannelId(int sound) {
		int channel;
		// Several sounds share a channel. For example, shot, game start, game end, win and lose
		// all map to 6, and swish and count down share 3.
		switch(sound){
		case Media.sfx_collidebackboard_sfx:		// backboard collision
			channel = 2;
			break;
		case Media.sfx_shot_sfx:		// shot
		case Media.sfx_gamestart_sfx:		// game start
		case Media.sfx_gameended_sfx:		// game end
		case Media.sfx_win_sfx:	// win
		case Media.sfx_lose_sfx:	// lose
			channel = 6;
			break;
		case Media.sfx_collide_sfx:		// basketry collision
			channel = 1;
			break;
		case Media.sfx_ground_sfx:		// ground collision
			channel = 5;
			break;
		case Media.sfx_good0_sfx:		// good
		case Media.sfx_perfect_sfx:		// perfect
			channel = 4;
			break;
		case Media.sfx_swish_sfx:		// swish
		case Media.sfx_count_sfx:		// count down
			channel = 3;
			break;
		case Media.sfx_achievment_sfx:	// achievement
			channel = 7;
			break;
		// Any sound not listed above, such as click, falls to channel 0.
		default:
			channel = 0;
			break;
		}
		return channel;
	}
	
}
