package com.game.basketballshoot.media;

import com.rabbit.gbd.Gbd;

public class CCMedia {
		
	public static final int SOUND_TOTAL = 20;
	public static final int SOUND_CHANNEL = 9;
	/**
	 * The flags are indexed by sound id, so ids must stay below SOUND_TOTAL (20), or the array
	 * access throws.
	 */
	public static boolean[] mChannelStatus= new boolean[SOUND_TOTAL];
	
	public static int curPlayChannel = 0;
	
	public static void playAchievment() {
		playSound(13);
	}
	public static void playClick() {
		playSound(10);
	}
	public static void playCollideBackboard(){
		playSound(6);
	}
	public static void playCollideBasketry(){
		playSound(0);
	}	
	public static void playCollideGround(float volume){
		playSound(1, volume);
	}
	public static void playCountDown() {
		playSound(9);
	}
	public static void playGameEnd() {
		playSound(8);
	}
	public static void playGameStart() {
		playSound(7);
	}
	public static void playGood(){
		playSound(3);
	}
	public static void playLose(){
		playSound(12);
	}
	public static void playMusic(){
		Gbd.audio.playMusic(0, "audio/bgm_game.ogg", true);
	}
	public static void playPerfect(){
		playSound(4);
	}
	public static void playShot(){
		playSound(2);
	}

	// Each sound plays at most once until ready() resets the flags
	public static void playSound(int sound){
		// A sound plays once and is then skipped until ready() clears the flags, so repeated
		// collisions in the same span stay silent.
		if(!mChannelStatus[sound]){
			Gbd.audio.playSoundNoStop(getChannelId(sound), sound);
			mChannelStatus[sound] = true;
		}
	}
	public static void playSwish(){
		playSound(5);
	}
	public static void playWin(){
		playSound(11);
	}
	
	/**
	 * This resets every once-only flag so each sound can play again.
	 */
	public static void ready(){
		for(int i= 0; i< SOUND_TOTAL; i++)
			mChannelStatus[i]= false;
	}
	public static void stopMusic(){
		Gbd.audio.stopMusic(0);
	}
	
	/**
	 * This is the volume-taking variant, used for ground collisions. It shares the same once-only
	 * flag as playSound(int).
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
		switch(sound){
		case 6:		// backboard collision
			channel = 2;
			break;
		case 2:		// shot
		case 7:		// game start
		case 8:		// game end
		case 11:	// win
		case 12:	// lose
			channel = 6;
			break;
		case 0:		// basketry collision
			channel = 1;
			break;
		case 1:		// ground collision
			channel = 5;
			break;
		case 3:		// good
		case 4:		// perfect
			channel = 4;
			break;
		case 5:		// swish
		case 9:		// count down
			channel = 3;
			break;
		case 13:	// achievement
			channel = 7;
			break;
		default:
			channel = 0;
			break;
		}
		return channel;
	}
	
}
