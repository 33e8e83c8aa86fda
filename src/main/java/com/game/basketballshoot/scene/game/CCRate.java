/*
 * Shows a rating prompt with three buttons above a dimmed backdrop and moves it when an ad banner
 * is present. onEnter shows the top banner, resets the touch dispatcher, sets up the buttons and
 * registers them for touch. onUpdate runs each frame: it checks the banner again, updates the
 * buttons and draws the panel.
 */
package com.game.basketballshoot.scene.game;

import com.adControler.FyAdControler;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.scene.CCMain;
import com.game.basketballshoot.ui.CCButton;
import com.rabbit.gbd.Gbd;

public class CCRate {

    public final static int PopUpRateTime = 8;
    public final static int PopUpRateLevel = 5;
    /**
     * One row per button, passed in order to CCButton.init; the last column is converted to a
     * boolean, with non-zero meaning true.
     */
    public final static float[][] MenuBtnData = {{CCButton.BtnRate, 206, 528, 206, 412, 0.25f, 0.05f, 7, 1},
            {CCButton.BtnLater, 400, 528, 400, 412, 0.25f, 0.05f, 7, 1},
            {CCButton.BtnRateDontShow, 594, 531, 594, 415, 0.25f, 0.05f, 7, 1}};
    public final static int[] btnAdOffset = {-48, -48, -48};
    /**
     * Must hold as many buttons as MenuBtnData has rows, because initMenuBtn indexes both arrays
     * with the same index.
     */
    public CCButton[] cButton = new CCButton[3];
    public int adOffset;

    public CCRate() {
        for (int i = 0; i < 3; i++) {
            cButton[i] = new CCButton();
        }
    }

    public void initMenuBtn() {
        for (int i = 0, n = MenuBtnData.length; i < n; i++) {
            cButton[i].init((int) MenuBtnData[i][0], (int) MenuBtnData[i][1], (int) MenuBtnData[i][2], (int) MenuBtnData[i][3], (int) MenuBtnData[i][4],
                    MenuBtnData[i][5], MenuBtnData[i][6], (int) MenuBtnData[i][7], MenuBtnData[i][8] == 0 ? false : true);
            if (FyAdControler.isBannerReceived())
                cButton[i].setBtnYOffset(btnAdOffset[i]);
        }
    }

    public void onEnter() {
        FyAdControler.showBannerTop();
        // The dispatcher is reset before the buttons are added, so only this prompt's buttons
        // receive touches.
        CCMain.cTouchDispatcher.init();
        if (FyAdControler.isBannerReceived()) {
            adOffset = -40;
        } else {
            adOffset = 0;
        }
        initMenuBtn();
        for (CCButton ccButton : cButton) {
            CCMain.cTouchDispatcher.addTouchListenner(ccButton);
        }
    }

    public void draw() {
        Gbd.canvas.writeSprite(91, 400, 240, CCConstant.GameRateDepth, 1.0f, 1.0f, 1.0f, 1.0f, 401, 7, 0.0f, false, false);
        Gbd.canvas.writeSprite(161, 400, 214 + adOffset, CCConstant.GameRateDepth);
        Gbd.canvas.writeSprite(167, 358, 138 + adOffset, CCConstant.GameRateDepth);
        Gbd.canvas.writeSprite(168, 584, 138 + adOffset, CCConstant.GameRateDepth);
        Gbd.canvas.writeSprite(169, 400, 262 + adOffset, CCConstant.GameRateDepth);
    }

    public void onUpdate(float dt) {
        // The banner is checked every frame because it may arrive after onEnter. Sprites then
        // shift by 40 and buttons by 48; without a banner both offsets go back to 0.
        if (FyAdControler.isBannerReceived()) {
            adOffset = -40;
        } else {
            adOffset = 0;
        }
        int i = 0;
        for (CCButton ccButton : cButton) {
            ccButton.onUpdate(dt);
            if (FyAdControler.isBannerReceived())
                ccButton.setBtnYOffset(btnAdOffset[i]);
            else
                ccButton.setBtnYOffset(0);
            i++;
        }
        draw();
    }

}
