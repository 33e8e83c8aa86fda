/*
 * Runs the main menu. onEnter loads the background and readies six buttons, and initFromLogo then
 * enables them at once or after a fade-in. Each onUpdate counts down the back-key delay, processes
 * touches, draws the current view and then handles queued button messages. The fade-out callback
 * calls onExit, which frees the background and picks the next scene from the exit field.
 */
package com.game.basketballshoot.scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.CCUtils;
import com.adControler.FyAdControler;
import com.game.basketballshoot.CCGameRenderer;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCObject;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.game.CCLocalScore;
import com.game.basketballshoot.ui.CCButton;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;
import com.rabbit.gbd.graphics.g2d.CanvasDrawListenner;

public class CCMainMenu implements CCObject
{	
	public final static int MenuIdle = 0;
	public final static int BrowseLocalScore = 1;

	public final static float RotateLimitL = 0.0f;
	public final static float RotateLimitR = 15.0f;
	public final static float PlayRotateSpeed = 5.0f;

	/**
	 * Each row holds the button type, four values cast to int, two floats, one value cast to int
	 * and a flag that is true when non-zero, passed to CCButton.init in that order. Rows match
	 * cButton by index, so there must be no more rows than the six buttons built in the
	 * constructor.
	 */
	public final static float[][] MenuBtnData = 
	{
		{CCButton.BtnPlay, 408, -108, 408, 292, 0.35f, 0.05f, 2, 1},
		
		{CCButton.BtnSelballs, 1327, 248, 727, 248, 0.35f, 0.05f, 1, 1},
		{CCButton.BtnScore, 1327, 316, 727, 316, 0.35f, 0.05f, 1, 1},
		{CCButton.BtnMoreGames, 1327, 384, 727, 384, 0.45f, 0.05f, 1, 1},
		
		{CCButton.BtnMusicEnable, 1287, 451, 687, 451, 0.55f, 0.05f, 1, 1},
		{CCButton.BtnSoundEnable, 1368, 451, 768, 451, 0.55f, 0.05f, 1, 1}	
	};
	
	/**
	 * Code of the button message that started the fade-out; onExit sends any value except
	 * Msg_BtnSelballs to the game scene.
	 */
	public int exit;
	public int state;
	public float playRotate;
	public float playRotateInc;
	/**
	 * Countdown reduced by each frame's timeDelta and clamped at zero; while it is above zero,
	 * onKeyUp ignores keys. More Games sets it to 1.5.
	 */
	public float backkeyDelaytime;
	
	public CCActionInterface cActionIf = null;
	public boolean inputEn;
	public CCButton cButton[];
	public CCLocalScore cLocalScore;

	public CCPicture background = null;

	public CCMainMenu()
	{
		inputEn = false;

		cActionIf = new CCActionInterface();
		cLocalScore = new CCLocalScore();

		cButton = new CCButton[6];
		for(int i = 0; i < cButton.length; i++)
		{
			cButton[i] = new CCButton();
		}
	}

	public void addTouchListener()
	{
		// Drops the score view's Back button, which would otherwise still take taps near it.
		CCMain.cTouchDispatcher.init();
		for (CCButton cBtn : cButton)
		{
			CCMain.cTouchDispatcher.addTouchListenner(cBtn);
		}
	}

	public void closeBackground()
	{
		if (background != null)
		{
			background.dispose();
		}

		// Clearing the reference turns a second call into a no-op, so the picture is not disposed
		// twice.
		background = null;
	}

	public void initFromLogo(boolean isLogo)
	{
		// Input is enabled at once only after the logo; on later entries the same three steps run
		// in fadeInCompleted when the fade ends.
		if (!isLogo)
		{
			Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 1, CCConstant.FadeActionTime);
		}

		else 
		{
			initMenuBtn();
			addTouchListener();
			
			inputEn = true;
		}
	}

	public void initMenuBtn()
	{
		int cnt = MenuBtnData.length;

		for(int i = 0; i < cnt; i++)
		{
			cButton[i].init((int)MenuBtnData[i][0],
							(int)MenuBtnData[i][1],
							(int)MenuBtnData[i][2],
							(int)MenuBtnData[i][3],
							(int)MenuBtnData[i][4],
							MenuBtnData[i][5],
							MenuBtnData[i][6],
							(int)MenuBtnData[i][7],
							MenuBtnData[i][8] != 0.0f
					);

			// Audio buttons start as the enabled type from the table and switch to the disabled
			// type when that setting is off, so the icon matches the setting.
			switch ((int)MenuBtnData[i][0])
			{
			case CCButton.BtnMusicEnable:
				if (Gbd.audio.getMusicEnable() == false)
				{
					cButton[i].setBtnType(CCButton.BtnMusicDisable);

				} 
				break;

			case CCButton.BtnSoundEnable:
				if (Gbd.audio.getSoundEnable() == false) 
				{
					cButton[i].setBtnType(CCButton.BtnSoundDisable);
				}
			}
		}
	}

	public void menuIdle(float timeDelta)
	{
		for(CCButton cBtn : cButton)
		{
			cBtn.onUpdate(timeDelta);
		}
		
		playAnimation(timeDelta);
	}
	

	public void msgLoop()
	{
		boolean isMsgLoop = false;
		
		// Each message that reaches the end of the switch marks that one interstitial ad is shown
		// after the loop, even if several were handled. More Games, Back and unknown messages skip
		// the mark through continue.
		for(int i = 0; i < CCPub.cMessageMgr.GetMessageQueueLength(); i++)
		{
			int msg = CCPub.cMessageMgr.GetMessageQueue(i).GetMsgMessage();

			switch (msg)
			{
			case CCConstant.Msg_BtnPlay:
				// start the game scene
				exit = CCConstant.Msg_BtnPlay;
				CCGlobal.init();
				Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, CCConstant.FadeActionTime);
				break;

			case CCConstant.Msg_BtnSelballs:
				// open the ball selection menu
				exit = CCConstant.Msg_BtnSelballs;
				CCGlobal.init();
				Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, CCConstant.FadeActionTime);
				
				break;

			case CCConstant.Msg_BtnScore:
				cLocalScore.onEnter();
				setState(BrowseLocalScore);
				break;

			case CCConstant.Msg_BtnMoreGames:
				CCUtils.moreGames();
				backkeyDelaytime = 1.5f;
				continue;

			// The enabled-music button turns music off, and its disabled twin turns it back on.
			case CCConstant.Msg_BtnMusicEnable:
				CCMedia.stopMusic();
				Gbd.audio.setMusicEnable(false);
				CCPub.upgradeMusicState();
				break;

			case CCConstant.Msg_BtnMusicDisable:
				Gbd.audio.setMusicEnable(true);
				CCMedia.playMusic();
				CCPub.upgradeMusicState();
				break;

				case CCConstant.Msg_BtnSoundEnable:
				case CCConstant.Msg_BtnSoundDisable:
				Gbd.audio.setSoundEnable(!Gbd.audio.getSoundEnable());
				CCPub.upgradeSoundState();
				break;

			case CCConstant.Msg_BtnBack:
				setState(MenuIdle);
				addTouchListener();
				continue;

			default:
				continue;
			}

			isMsgLoop = true;
		}
		
		if(isMsgLoop)
		{
			FyAdControler.showInterstitialAd();
		}
		
		// The queue is emptied every frame, so any message this loop does not handle is dropped.
		CCPub.cMessageMgr.RemoveAllMsgQueue();
	}

	public void onEnter()
	{	
		FyAdControler.showBannerBottom();

		CCPub.updateMission();

		// Clears the previous scene's leftover listeners and messages; the buttons are registered
		// later, in initFromLogo or fadeInCompleted.
		CCMain.cTouchDispatcher.init();
		CCPub.cMessageMgr.RemoveAllMsgQueue();

		for (CCButton cBtn : cButton)
		{
			cBtn.ready();
		}

		Gbd.canvas.setDrawListenner(cActionIf);
		Gbd.canvas.setCompletionListener(cActionIf);

		background = new CCPicture(Gbd.files.internal("bg/bg_mainmenu.tex"));
		Gbd.canvas.updateTexture(0, background, 0, 0);

		Gbd.canvas.setTextVisible(0, true);

		backkeyDelaytime = 0.0f;
		playRotate = 0.0f;
		playRotateInc = PlayRotateSpeed;
		setState(MenuIdle);
	}

	public void onExit() 
	{
		FyAdControler.hiddenBanner();

		closeBackground();

		Gbd.canvas.setTextVisible(0, false);

		if (exit != CCConstant.Msg_BtnSelballs)
		{
			CCGameRenderer.cMain.setCtrl(CCMain.GAME_SCENE);
		} 
		else 
		{
			CCGameRenderer.cMain.setCtrl(CCMain.GAME_SELECTBALLS);
		}
	}

	@Override
	public void onUpdate(float timeDelta) 
	{
		if (backkeyDelaytime > 0.0f)
		{
			backkeyDelaytime -= timeDelta;

			if (backkeyDelaytime < 0.0f)
			{
				backkeyDelaytime = 0.0f;
			}
		}

		CCMain.cTouchDispatcher.processTouch();

		Gbd.canvas.writeSprite(193, 432, 72, 1);

		switch (state)
		{
		case MenuIdle:
			menuIdle(timeDelta);
			break;

		case BrowseLocalScore:
			cLocalScore.onUpdate(timeDelta);
			break;
		}

		msgLoop();
	}

	
	public final void playAnimation(float timeDelta)
	{
		// Sprite 104 is drawn at the play button's position unless the button's state is -1, and
		// it swings only while that state is 1.
		if(cButton[0].getState() != -1)
		{
			Gbd.canvas.writeSprite(104, cButton[0].getBtnX(), cButton[0].getBtnY(), 1);
		}
		
		if(cButton[0].getState() == 1)
		{
			// swing the play button back and forth between the rotate limits
			playRotate += playRotateInc * timeDelta;
			
			if(playRotateInc < 0)
			{
				if(playRotate <= RotateLimitL)
				{
					playRotate = RotateLimitL;
					playRotateInc = -playRotateInc;
				}
			}
			else
			{
				if(playRotate >= RotateLimitR)
				{
					playRotate = RotateLimitR;
					playRotateInc = -playRotateInc;
				}
			}
			
			cButton[0].setRotate(playRotate);
		}
		
	}
	
	public void setState(int state)
	{
		this.state = state;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		synchronized(this)
		{
			// Keys are ignored until the buttons are enabled and while the More Games delay runs.
			if(!inputEn || backkeyDelaytime > 0.0f)
			{
				return false;
			}

			if(keyCode == KeyEvent.KEYCODE_BACK)
			{
				// Back outside the score view ends the process at once. Inside the score view it
				// returns to the idle menu and registers the six buttons again.
				if(state != BrowseLocalScore)
				{
					android.os.Process.killProcess(android.os.Process.myPid());
				}
				else
				{
					setState(MenuIdle);

					addTouchListener();
				}
			}
		}

		return false;
	}

	@Override
	public void onPause()
	{
	}

	@Override
	public void onResume()
	{
	}

	private class CCActionInterface implements OnActionCompleted, CanvasDrawListenner
	{
		@Override
		public void onDraw(int idx) 
		{
		}

		@Override
		public void fadeInCompleted()
		{
			initMenuBtn();

			addTouchListener();

			inputEn = true;
		}

		@Override
		public void fadeOutCompleted()
		{
			onExit();
		}
	}
}
