/*
 * Checks how CCUIDraw.drawDecimal places one digit sprite per digit, by swapping the global canvas
 * for one that records each sprite id and its x.
 */
package com.game.basketballshoot.ui;

import static org.junit.Assert.assertEquals;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CCUIDrawTest {
	/**
	 * Digit d is drawn as Digits[d], so 305 gives sprites 103, 100 and 105.
	 */
	static final int[] Digits = { 100, 101, 102, 103, 104, 105, 106, 107, 108, 109 };

	/** Draws the number and returns "sprite@x" for each sprite written. */
	static String draw(int num, int align, float scale) {
		final List<String> out = new ArrayList<String>();
		Gbd.canvas = new CCCanvas() {
			@Override
			public void writeSprite(int id, float x, float y, int depth, float r, float g, float b, float a,
					float scaleX, float scaleY, float rotate, boolean flipX, boolean flipY) {
				out.add(id + "@" + (int) x);
			}
		};
		CCUIDraw.drawDecimal(num, 100, 50, 3, 10, align, scale, scale, Digits);
		return out.toString();
	}

	/** Scores, level, ball count and results (jobs 5, 6, 9): one digit sprite each, placed by align. */
	@Test
	public void digitsArePlacedByAlign() {
		// The step is 10 × scale: align 0 starts at x = 100, align 1 ends there, and align 2
		// centres the middle digit on it; 0 still draws one digit.
		assertEquals("[103@100, 100@110, 105@120]", draw(305, 0, 1));
		assertEquals("[103@80, 100@90, 105@100]", draw(305, 1, 1));
		assertEquals("[103@90, 100@100, 105@110]", draw(305, 2, 1));
		assertEquals("[103@60, 100@80, 105@100]", draw(305, 1, 2));
		assertEquals("[100@100]", draw(0, 2, 1));
	}
}
