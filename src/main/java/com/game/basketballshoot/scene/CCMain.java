/*
 * Routes the frame loop, input and lifecycle calls to whichever scene is current, and switches
 * scenes through setCtrl. The constructor builds all four scenes once and they are reused, so a
 * switch only calls the target's onEnter. init must be called to pick the logo; until then each
 * forwarded call does nothing, because no scene is set.
 */
package com.game.basketballshoot.scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.basketballshoot.input.CCSingleTouchDispatcher;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCObject;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.utils.CCTimer;

public class CCMain implements CCObject {
	
	public final static int GAME_LOGO = 0;
	public final static int GAME_MENU = 1;
	public final static int GAME_SCENE = 2;
	public final static int GAME_SELECTBALLS = 3;
	
	public static CCSingleTouchDispatcher cTouchDispatcher = new CCSingleTouchDispatcher();
	
	
	/**
	 * True until the menu is first entered; the menu then enables its buttons at once instead of
	 * fading in, and every later entry fades in.
	 */
	public boolean isLogo = true;
	public CCObject mCurRunObj = null;
	public CCLogo cLogo = null;
	public CCGameScene cGameScene = null;
	public CCMainMenu cMainMenu = null;	
	public CCSelectBallMenu cSelectBallMenu = null;
		
	
	public CCMain()
	{
		cLogo = new CCLogo();
		cGameScene = new CCGameScene();
		cMainMenu = new CCMainMenu();
		cSelectBallMenu = new CCSelectBallMenu();
		
		cTouchDispatcher.init();
	}
	
	public void init()
	{
		setCtrl(CCMain.GAME_LOGO);
	
		Gbd.canvas.SetZBufferDepth(9);	
	}
	
	public final void setObject(CCObject obj)
	{
		mCurRunObj = obj;
	}
	
	public final void setCtrl(int ctrl)
	{
		// Clears the previous scene's touch listeners before the next scene's onEnter registers
		// its own.
		cTouchDispatcher.init();
		
		switch(ctrl)
		{
		case GAME_LOGO:
			setObject(cLogo);
			cLogo.onEnter();
			break;
			
		case GAME_MENU:
			setObject(cMainMenu);
			cMainMenu.onEnter();
			
			// Must follow onEnter, because the menu's onEnter sets the completion listener that
			// ends the fade-in started here on later entries.
			cMainMenu.initFromLogo(isLogo);
			
			isLogo = false;
			break;
			
		case GAME_SCENE:
			setObject(cGameScene);
			cGameScene.onEnter();
			break;
			
		case GAME_SELECTBALLS:
			setObject(cSelectBallMenu);
			cSelectBallMenu.onEnter();
			
		}
	}
	
	
	public final void onDrawFrame()
	{
		float timeDelta = CCTimer.getDeltaTime();
		
		CCMedia.ready();
		
		if(mCurRunObj != null)
		{
			mCurRunObj.onUpdate(timeDelta);
		}
		
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(mCurRunObj != null)
		{
			return mCurRunObj.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(mCurRunObj != null)
		{
			return mCurRunObj.onKeyUp(keyCode, event);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		
		// The dispatcher sees every touch before the scene does, and the method returns false
		// whatever either of them does with it.
		cTouchDispatcher.onTouchEvent(event);
		
		if(mCurRunObj != null)
		{
			mCurRunObj.onTouchEvent(event);
		}
		
		return false;
	}


	@Override
	public void onUpdate(float timeDelta) {
		
		if(mCurRunObj != null)
		{
			mCurRunObj.onUpdate(timeDelta);
		}
		
	}


	@Override
	public void onPause() {
		
		if(mCurRunObj != null)
		{
			mCurRunObj.onPause();
		}
	}


	@Override
	public void onResume() {
		if(mCurRunObj != null)
		{
			mCurRunObj.onResume();
		}
	}
	
	
}
