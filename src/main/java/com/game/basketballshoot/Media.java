/*
 * Audio asset constants: one background music path and fifteen sound effect ids numbered 0 to 14
 * with no gaps.
 */
package com.game.basketballshoot;

public final class Media
{
	/**
	 * Relative asset path of the looping game music, passed by string.
	 */
	public static final String bgm_game_bgm = "audio/bgm_game.ogg";
	/**
	 * Effect ids are plain consecutive ints starting at 0, so a new effect should take the next
	 * free number, 15.
	 */
	public static final int sfx_collide_sfx = 0;
	public static final int sfx_ground_sfx = 1;
	public static final int sfx_shot_sfx = 2;
	public static final int sfx_good0_sfx = 3;
	public static final int sfx_perfect_sfx = 4;
	public static final int sfx_swish_sfx = 5;
	public static final int sfx_collidebackboard_sfx = 6;
	public static final int sfx_gamestart_sfx = 7;
	public static final int sfx_gameended_sfx = 8;
	public static final int sfx_count_sfx = 9;
	public static final int sfx_click_sfx = 10;
	public static final int sfx_win_sfx = 11;
	public static final int sfx_lose_sfx = 12;
	public static final int sfx_achievment_sfx = 13;
	public static final int sfx_applause1_sfx = 14;
}
