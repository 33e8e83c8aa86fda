// Stand-in for the game engine (com.rabbit.gbd): plays no sound, keeps the music and sound switches.
package com.rabbit.gbd;

public class Audio {
	private boolean musicEnable = true;
	private boolean soundEnable = true;

	public void init(int music, int channels, int sounds) {
	}

	public void loadSound(String path, int index) {
	}

	public void playMusic(int channel, String path, boolean loop) {
	}

	public void stopMusic(int channel) {
	}

	public void playSound(int channel, int sound, boolean loop, float rate, float volume) {
	}

	public void playSoundNoStop(int channel, int sound) {
	}

	public void setMusicEnable(boolean enable) {
		musicEnable = enable;
	}

	public boolean getMusicEnable() {
		return musicEnable;
	}

	public void setSoundEnable(boolean enable) {
		soundEnable = enable;
	}

	public boolean getSoundEnable() {
		return soundEnable;
	}
}
