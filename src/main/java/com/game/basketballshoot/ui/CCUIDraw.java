package com.game.basketballshoot.ui;

import com.rabbit.gbd.Gbd;

/**
 * Draws whole numbers as digit sprites: list[d] is the sprite of digit d, and the digits stand
 * spacing pixels apart (scaled with scaleX). align 0 starts the number at x, 1 ends it at x and
 * 2 centres it on x.
 */
public class CCUIDraw {
	public static void drawDecimal(int num, float x, float y, int depth, int spacing, int align, int[] list){
		drawDecimal(num, x, y, depth, spacing, align, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, list);
	}

	public static void drawDecimal(int num, float x, float y, int depth, int spacing, int align,
			float scaleX, float scaleY, int[] list){
		drawDecimal(num, x, y, depth, spacing, align, scaleX, scaleY, 1.0f, 1.0f, 1.0f, 1.0f, list);
	}

	public static void drawDecimal(int num, float x, float y, int depth, int spacing, int align,
			float scaleX, float scaleY, float alpha, int[] list){
		drawDecimal(num, x, y, depth, spacing, align, scaleX, scaleY, 1.0f, 1.0f, 1.0f, alpha, list);
	}

	public static void drawDecimal(int num, float x, float y, int depth, int spacing, int align,
			float scaleX, float scaleY, float r, float g, float b, float alpha, int[] list){
		String digits = Integer.toString(num);
		float step = spacing * scaleX;
		float width = (digits.length() - 1) * step;
		if(align == 1){
			x -= width;
		}else if(align == 2){
			x -= width / 2;
		}
		for(int i = 0; i < digits.length(); i++){
			Gbd.canvas.writeSprite(list[digits.charAt(i) - '0'], x + i * step, y, depth,
					r, g, b, alpha, scaleX, scaleY, 0.0f, false, false);
		}
	}
}
