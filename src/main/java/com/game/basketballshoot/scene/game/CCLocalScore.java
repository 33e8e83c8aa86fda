/*
 * Shows the local high-score table. Each frame, onUpdate advances the back button, steps a blink
 * counter when a new rank was set, then draws every stored score beside its rank number. onEnter
 * must run first: it clears the counters, resets the touch dispatcher, configures the buttons from
 * MenuBtnData through initMenuBtn and only then registers them as listeners.
 */
package com.game.basketballshoot.scene.game;

import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.scene.CCMain;
import com.game.basketballshoot.ui.CCButton;
import com.game.basketballshoot.ui.CCUIDraw;
import com.rabbit.gbd.Gbd;

public class CCLocalScore{

	/**
	 * onUpdate adds deltaTime*65536 to frameRate, so this is one third of one deltaTime unit in
	 * 16.16 fixed point.
	 */
	final static public int ScoreBlinkTime = 65536/3;
	
	final static public float[][] MenuBtnData =  {
		//btnType 	srcX 	srcY 	tarX 	tarY 	durtime 	animationTime 	depth 	touchEn 
		{CCButton.BtnBack,		1327,	404,	727,	404,			0.45f,	0.05f,	3,	1},			//back
	};
	
	public CCButton cButton[] = new CCButton[MenuBtnData.length];
	
	public int frameRate;
	public int curFrame;
	
	public CCLocalScore() {
		for(int i=0 ; i < MenuBtnData.length ; i++) {
			cButton[i] = new CCButton();
		}
	}
	
	public void draw(float deltaTime) {
		
		Gbd.canvas.writeSprite(91, 400, 240, 2, 1, 1, 1, 1, 401, 7, 0, false, false);
		
		int s[] = CCGlobal.gLocalScore;
		int y = 138;
		// Rows start at y=138 and advance by 28, so the third entry (i=2) is drawn at y=194.
		for(int i=0 ; i < s.length ; i++, y+= 28) {
			
			Gbd.canvas.writeSprite(164, 192, y, 2);
			
			CCUIDraw.drawDecimal(i+1, 208, y, 2, 21, 0, CCGamePass.ScoreWhiteNumList);
			
			// Only the row at gScoreRankId switches to the yellow digits, and it is drawn only
			// while curFrame is 0 or 1, so it is hidden one phase in three.
			if(CCGlobal.gScoreRankId != i)
				CCUIDraw.drawDecimal(s[i], 480, y, 2, 21, 1, CCGamePass.ScoreWhiteNumList);
			else {
				// the newly ranked score blinks
				if(curFrame < 2)
					CCUIDraw.drawDecimal(s[i], 480, y, 2, 21, 1, CCGamePass.ScoreYellowNumList);
			}
		}
		
	}
	
	
	/**
	 * 初始化菜单按钮
	 */
	public void initMenuBtn() {		
		int maxNum = MenuBtnData.length;
		
		float [][]p = MenuBtnData;
		for(int i = 0 ; i < maxNum ; i++) {
			// Columns map in order to the init arguments; the last column enables touch whenever
			// it is non-zero.
			cButton[i].init((int)p[i][0], (int)p[i][1], (int)p[i][2],(int) p[i][3], (int)p[i][4], p[i][5], p[i][6],(int) p[i][7], p[i][8] == 0 ? false : true);
		}
	}
	
	public void onEnter() {
		frameRate = curFrame = 0;
		
		CCMain.cTouchDispatcher.init();
		
		initMenuBtn();
		
		for(CCButton o : cButton) {
			CCMain.cTouchDispatcher.addTouchListenner(o);
		}
	}
	
	public void onUpdate(float deltaTime) {		
		for(CCButton b : cButton) {
			b.onUpdate(deltaTime);
		}
		
		// A rank id of -1 means no new score was ranked, so the blink clock stays still.
		if(CCGlobal.gScoreRankId != - 1) {
			// frameRate is an int, so the compound assignment truncates; deltaTime 0.016 adds
			// 1048. The excess over one period is kept rather than dropped.
			frameRate += deltaTime * 65536;
			if(frameRate >= ScoreBlinkTime) {
				frameRate -= ScoreBlinkTime;
				
				curFrame = (curFrame+1) % 3;
			}			
		}
		
		draw(deltaTime);
	}
	
}
