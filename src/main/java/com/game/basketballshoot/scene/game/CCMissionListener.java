/*
 * Tracks in-game mission progress in classic mode and shows a slide-in bar each time a mission is
 * completed. Each frame, scoring code feeds per-shot results into updateMissionData, which keeps
 * per-round and per-game counters plus two saved lifetime counters. update then checks the three
 * current missions against those counters and steps the notification bars. Completing a mission
 * records it through CCPub, plays a sound and claims one of two bar slots; the second slot waits
 * until the first has finished showing. init must run before update, and gameClear and levelClear
 * reset the counters at game and round start.
 */
package com.game.basketballshoot.scene.game;

import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.font.CCBitmapFont;

public class CCMissionListener {

    /**
     * One bar slot driven by state: 0 idle, 1 sliding in, 2 holding, 3 sliding out, 4 waiting to
     * slide in. time counts seconds inside the current state and is set back to 0 on every state
     * change, so an idle slot always starts from time 0.
     */
    private static class CCMissionNotification {
        public int state = 0;
        public float time = 0;
        public int x = 239;
        public float y = 38;
        public int missionId = 0;
        public int depth = CCConstant.MissionNotificationDepth;

        /**
         * Only sets the waiting state and the id; the wait itself is timed in notification.
         */
        public void delayPopUp(int missionId) {
            state = 4;
            this.missionId = missionId;
        }

        public void popUp(int missionId) {
            state = 1;
            this.missionId = missionId;
        }

    }

    /**
     * The slide distance 70 equals NotificationShowY minus NotificationHideY (32 - -38). The delay
     * 3.1 equals pop-up 0.6 plus show 2.5, so a waiting bar starts sliding in just as the earlier
     * bar starts sliding out.
     */
    public static final int NotificationBarHeight = 70;
    public static final int NotificationShowY = 32;
    public static final int NotificationHideY = -38;
    public static final float NotificationShowTime = 2.5f;
    public static final float NotificationPopUpTime = 0.6f;
    public static final float NotificationShrinkTime = 1.3f;
    public static final float NotificationDelayPopUpTime = 3.1f;
    /**
     * Two slots, created by init; the array is null until then and update indexes it directly.
     */
    public static CCMissionNotification[] cNotification;
    /**
     * The level counters cover one round and the total counters one game. The Combo and CleanCombo
     * values are streaks: a shot with no combo or no clean shot sets them back to 0.
     */
    public static int levelClean, levelScore, levelCombo, levelCleanCombo;
    public static int totalClean, totalScore, totalCombo, totalCleanCombo;

    /**
     * Indexed by mission id, 0 to 29, the same ids the switch in missionListener handles; the
     * notification bar draws the tip for its missionId.
     */
    public static final CharSequence[] MissionTips =
            {
                    "Run the game.",
                    "Complete 30 CLEAN Shoot",
                    "Complete 5 combos on the 4th round.",
                    "Reach the 5th round.",
                    "Complete 5 CLEAN Shoot in a game.",
                    "Gain 50000 points.",
                    "Complete 3 CLEAN Shoot on the 2th round.",
                    "Gain 30000 points before the 5th round.",
                    "Reach 3th round without CLEAN Shoot.",
                    "Shoot 20 lucky balls",
                    "Complete 10 CLEAN Shoot in a game.",
                    "Complete 15 combos in a game.",
                    "Gain 6000 points on 6th round.",
                    "Reach the 8th round.",
                    "Gain 80000 points.",
                    "Complete 20 CLEAN Shoot in a game.",
                    "Complete 4 CLEAN Shoot combos in a game.",
                    "Complete 8 combos on the 7th round.",
                    "Gain 8000 points on 9th round.",
                    "Reach the 12th round.",
                    "Complete 25 combos in a game.",
                    "Complete 25 CLEAN Shoot in a game.",
                    "Complete 35 combos in a game.",
                    "Complete 6 CLEAN Shoot combos in a game.",
                    "Reach 5th round without CLEAN Shoot.",
                    "Gain 130000 points.",
                    "Reach the 18th round.",
                    "Gain 180000 points.",
                    "Complete 50 combos in a game.",
                    "Complete 8 CLEAN Shoot combos in a game.",
            };

    /**
     * Creates the slots only on the first call, so later calls keep any bar already in progress.
     */
    public static void init() {
        if (cNotification == null) {
            cNotification = new CCMissionNotification[2];
            for (int i = 0; i < cNotification.length; i++) {
                cNotification[i] = new CCMissionNotification();
            }
        }
    }

    /**
     * Also clears the round counters, so a new game needs only this call.
     */
    public static void gameClear() {
        totalClean = 0;
        totalScore = 0;
        totalCombo = 0;
        totalCleanCombo = 0;
        levelClear();
    }

    public static void levelClear() {
        levelClean = 0;
        levelScore = 0;
        levelCombo = 0;
        levelCleanCombo = 0;
    }

    /**
     * Ignored outside classic mode. Example: three shots with combo 2, 3, 0 leave levelCombo and
     * totalCombo at 2, then 5, then 0. totalClean keeps growing, but totalCleanCombo goes back to
     * 0 on any shot without a clean shot.
     */
    public static void updateMissionData(int score, int cleanCount, int combo,int luckCount) {
        if (CCGlobal.gGameMode != CCConstant.ClassicMode)
            return;
        levelScore += score;
        totalScore += score;
        if (combo > 0) {
            levelCombo += combo;
            totalCombo += combo;
        } else {
            levelCombo = 0;
            totalCombo = 0;
        }
        if (cleanCount > 0) {
            levelClean += cleanCount;
            totalClean += cleanCount;
            totalCleanCombo += cleanCount;
            levelCleanCombo += cleanCount;
        } else {
            totalCleanCombo = 0;
            levelCleanCombo = 0;
        }
        // These lifetime counters grow only while missions 1 or 9 are active and are saved on each
        // change, so progress carries across games.
        if (CCGlobal.gMission[1] == 1 && cleanCount > 0) {
            CCGlobal.gCleanBallCount += cleanCount;
            CCPub.saveCleanBallCount();
        }
        if (CCGlobal.gMission[9] == 1 && luckCount  > 0) {
            CCGlobal.gLuckBallCount += luckCount;
            CCPub.saveLuckBallCount();
        }
    }

    /**
     * missionListener runs before the bars are stepped, so a bar claimed this frame is drawn in
     * the same frame; notification also draws, so this must run once per rendered frame.
     */
    public static void update(float dt) {
        if (CCGlobal.gGameMode != CCConstant.ClassicMode)
            return;
        missionListener();
        for (int i = 0; i < cNotification.length; i++) {
            notification(i, dt);
        }
    }

    /**
     * Checks only the three ids in gCurMissionList, each only while its gMission entry equals 1.
     * gLevel is zero-based (the round intro draws gLevel+1), so "4th round" is tested as gLevel ==
     * 3.
     */
    public static void missionListener() {
        for (int i = 0; i < 3; i++) {
            int missionId = CCGlobal.gCurMissionList[i];
            if (CCGlobal.gMission[missionId] == 1) {
                switch (missionId) {
                    case 1:
                        if (CCGlobal.gCleanBallCount >= 30) {
                            completeMission(missionId);
                        }
                        break;
                    case 9://09:Shoot 20 lucky balls
                        if(CCGlobal.gLuckBallCount >= 20){
                            completeMission(missionId);
                        }
                        break;
                    case 2://02:Complete 5 combos on the 4th round.
                        // levelCombo is cleared at round start, so levelCombo > 0 means the
                        // current streak includes a combo from round index 3. Example: a streak of
                        // 4 from round 3 plus 1 in round 4 gives totalCombo 5 and levelCombo 1,
                        // which completes the mission.
                        if (CCGlobal.gLevel == 3 && totalCombo >= 5 && levelCombo > 0) {
                            completeMission(missionId);
                        }
                        break;
                    case 3://Reach the 5th round.
                        if (CCGlobal.gLevel >= 4) {
                            completeMission(missionId);
                        }
                        break;
                    case 4://Get 5 clean shoots during a game.
                        if (totalClean >= 5) {
                            completeMission(missionId);
                        }
                        break;
                    case 5:
                        if (totalScore >= 50000) {
                            completeMission(missionId);
                        }
                        break;
                    case 6:
                        if (CCGlobal.gLevel == 1 && levelClean >= 3) {
                            completeMission(missionId);
                        }
                        break;
                    case 7:
                        if (CCGlobal.gLevel < 4 && totalScore >= 30000) {
                            completeMission(missionId);
                        }
                        break;
                    case 8:
                        // Holds only when no clean shot has been made in the whole game by round
                        // index 2.
                        if (CCGlobal.gLevel >= 2 && totalClean == 0) {
                            completeMission(missionId);
                        }
                        break;
                    case 10:
                        if (totalClean >= 10) {
                            completeMission(missionId);
                        }
                        break;
                    case 11:
                        if (totalCombo >= 15) {
                            completeMission(missionId);
                        }
                        break;
                    case 12:
                        if (CCGlobal.gLevel == 5 && levelScore >= 6000) {
                            completeMission(missionId);
                        }
                        break;
                    case 13:
                        if (CCGlobal.gLevel >= 7) {
                            completeMission(missionId);
                        }
                        break;
                    case 14:
                        if (totalScore >= 80000) {
                            completeMission(missionId);
                        }
                        break;
                    case 15:
                        if (totalClean >= 20) {
                            completeMission(missionId);
                        }
                        break;
                    case 16:
                        if (totalCleanCombo >= 4) {
                            completeMission(missionId);
                        }
                        break;
                    case 17:
                        if (CCGlobal.gLevel == 6 && totalCombo >= 8 && levelCombo > 0) {
                            completeMission(missionId);
                        }
                        break;
                    case 18:
                        if (CCGlobal.gLevel == 8 && levelScore >= 8000) {
                            completeMission(missionId);
                        }
                        break;
                    case 19:
                        if (CCGlobal.gLevel >= 11) {
                            completeMission(missionId);
                        }
                        break;
                    case 20:
                        if (totalCombo >= 25) {
                            completeMission(missionId);
                        }
                        break;
                    case 21:
                        if (totalClean >= 25) {
                            completeMission(missionId);
                        }
                        break;
                    case 22:
                        if (totalCombo >= 35) {
                            completeMission(missionId);
                        }
                        break;
                    case 23:
                        if (totalCleanCombo >= 6) {
                            completeMission(missionId);
                        }
                        break;
                    case 24:
                        if (CCGlobal.gLevel >= 4 && totalClean == 0) {
                            completeMission(missionId);
                        }
                        break;
                    case 25:
                        if (totalScore >= 130000) {
                            completeMission(missionId);
                        }
                        break;
                    case 26:
                        if (CCGlobal.gLevel >= 17) {
                            completeMission(missionId);
                        }
                        break;
                    case 27:
                        if (totalScore >= 180000) {
                            completeMission(missionId);
                        }
                        break;
                    case 28:
                        if (totalCombo >= 50) {
                            completeMission(missionId);
                        }
                        break;
                    case 29:
                        if (totalCleanCombo >= 8) {
                            completeMission(missionId);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Records the mission, then picks a bar slot. If any slot is active, the first idle slot
     * waits; otherwise it pops up at once. Example: two missions complete in one frame, so slot 0
     * pops up and slot 1 waits 3.1 s. A third mission completing then finds no idle slot and gets
     * no bar.
     */
    public static void completeMission(int missionId) {
        CCPub.completeMission(missionId);
        CCPub.unlockProps(missionId);
        CCMedia.playAchievment();
        CCPub.customStatistics2();
        boolean popUp = false;
        for (CCMissionNotification ccMissionNotification : cNotification) {
            if (ccMissionNotification.state > 0) {
                popUp = true;
                break;
            }
        }
        for (CCMissionNotification ccMissionNotification : cNotification) {
            if (ccMissionNotification.state == 0) {
                if (popUp == false)
                    ccMissionNotification.popUp(missionId);
                else
                    ccMissionNotification.delayPopUp(missionId);
                break;
            }
        }
    }

    /**
     * Advances one slot by dt and draws it. The y position moves linearly between -38 (hidden) and
     * 32 (shown), over 0.6 s in and 1.3 s out.
     */
    public static void notification(int index, float dt) {
        if (cNotification[index].state == 0)
            return;

        switch (cNotification[index].state) {
            case 1:
                cNotification[index].time += dt;
                if (cNotification[index].time >= NotificationPopUpTime) {
                    cNotification[index].time = 0;
                    cNotification[index].y = NotificationShowY;
                    cNotification[index].state = 2;
                } else {
                    // Example: at time 0.3 s, y = -38 + 0.3 * 70 / 0.6 = -3, halfway in.
                    cNotification[index].y = NotificationHideY + cNotification[index].time * NotificationBarHeight / NotificationPopUpTime;
                }
                break;
            case 2:
                cNotification[index].time += dt;
                if (cNotification[index].time >= NotificationShowTime) {
                    cNotification[index].time = 0;
                    cNotification[index].state = 3;
                }
                break;
            case 3:
                cNotification[index].time += dt;
                if (cNotification[index].time >= NotificationShrinkTime) {
                    cNotification[index].time = 0;
                    cNotification[index].y = NotificationHideY;
                    cNotification[index].state = 0;
                } else {
                    // Example: at time 0.65 s, y = 32 - 0.65 * 70 / 1.3 = -3, halfway out.
                    cNotification[index].y = NotificationShowY - cNotification[index].time * NotificationBarHeight / NotificationShrinkTime;
                }
                break;
            case 4:
                cNotification[index].time += dt;
                if (cNotification[index].time >= NotificationDelayPopUpTime) {
                    cNotification[index].time = 0;
                    cNotification[index].state = 1;
                    // The sound plays again here because the waiting bar's completion sound
                    // already played in completeMission.
                    CCMedia.playAchievment();
                }
                break;
        }

        // A waiting slot (state 4) is not drawn.
        if (cNotification[index].state == 1 || cNotification[index].state == 2
                || cNotification[index].state == 3) {
            Gbd.canvas.writeSprite(189, cNotification[index].x, cNotification[index].y, cNotification[index].depth);
            // For missions 1 and 9 a period is appended to the tip text before drawing.
            if (cNotification[index].missionId == 1 || cNotification[index].missionId == 9) {
                Gbd.fontCache.writeString(MissionTips[cNotification[index].missionId] + ".", 0, cNotification[index].x - 20,
                        (int) (cNotification[index].y - 10), cNotification[index].depth + 1, 1, 1, 1, 1, 0.6f, 1, CCBitmapFont.HAlignment.CENTER);
            } else {
                Gbd.fontCache.writeString(MissionTips[cNotification[index].missionId], 0, cNotification[index].x - 20,
                        (int) (cNotification[index].y - 10), cNotification[index].depth + 1, 1, 1, 1, 1, 0.6f, 1, CCBitmapFont.HAlignment.CENTER);
            }
            Gbd.canvas.writeSprite(CCPub.PropFrameList[cNotification[index].missionId], cNotification[index].x + 200, cNotification[index].y, cNotification[index].depth);
            Gbd.canvas.writeSprite(CCPub.PropCoverList[cNotification[index].missionId], cNotification[index].x + 200, cNotification[index].y, cNotification[index].depth);
            Gbd.canvas.writeSprite(188, cNotification[index].x + 207, cNotification[index].y, cNotification[index].depth);
        }
    }
}
