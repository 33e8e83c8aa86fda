/*
 * Manages fixed pools of ten bonus, combo, clean and lucky effects, plus a list of the effects now
 * playing. Each create method takes the first pooled instance whose isEnd is true, initialises it
 * and appends it to effectList. If every slot of that kind is busy, the request is silently
 * dropped. onUpdate steps and draws each active effect and removes the finished ones. init empties
 * the list and forces every pooled effect back to its finished state.
 */
package com.game.basketballshoot.scene.game.effects;

import com.game.basketballshoot.pub.CCGlobal;
import com.rabbit.gbd.utils.Array;

public class CCEffectManage {

	public static final int	BonusEffectNum	= 10;		
	public static final int	ComboEffectNum	= 10;		
	public static final int	CleanEffectNum	= 10;		
	public static final int	LuckyEffectNum	= 10;

	public Array<IEffect>		effectList	= new Array<IEffect>();

	public CCEffectBonus[]		cBonus		= new CCEffectBonus[BonusEffectNum];
	public CCEffectCombo[]		cCombo;
	public CCEffectClean[]		cClean;
	public CCEffectLucky[]		cLucky;

	public CCEffectManage() {	
		int i;
		for (i = 0; i < BonusEffectNum; i++) {
			cBonus[i] = new CCEffectBonus();
		}

		cCombo = new CCEffectCombo[ComboEffectNum];
		for (i = 0; i < ComboEffectNum; i++) {
			cCombo[i] = new CCEffectCombo();
		}

		cClean = new CCEffectClean[CleanEffectNum];
		for (i = 0; i < CleanEffectNum; i++) {
			cClean[i] = new CCEffectClean();
		}

		cLucky = new CCEffectLucky[LuckyEffectNum];
		for (i = 0; i < LuckyEffectNum; i++) {
			cLucky[i] = new CCEffectLucky();
		}
	}

	/**
	 * True once every started effect has finished and been removed by onUpdate.
	 */
	public boolean effectAnimationIsEnd() {
		return effectList.size == 0;
	}

	public void init() {
		CCEffectBonus[] bonuss = cBonus;
		CCEffectCombo[] combos = cCombo;
		CCEffectClean[] cleans = cClean;
		CCEffectLucky[] luckys = cLucky;

		// The list is cleared before the clean calls, so no effect is left active while its pool
		// slot is marked free.
		effectList.clear();

		for (CCEffectBonus c : bonuss)
			c.clean();
		for (CCEffectCombo c : combos)
			c.clean();
		for (CCEffectClean c : cleans)
			c.clean();
		for (CCEffectLucky c : luckys)
			c.clean();

	}

	public void createComobEffect(int comboColor, int hit_x, int hit_y) {
		CCEffectCombo[] cCombo = this.cCombo;
		for (CCEffectCombo c : cCombo) {
			if (c.isEnd()) {
				c.init(comboColor);
				// The hit position is applied after init, from the caller's coordinates.
				c.setXY(hit_x, hit_y);
				effectList.add(c);
				return;
			}
		}
	}

	public void createCleanEffect() {
		CCEffectClean[] cClean = this.cClean;
		for (CCEffectClean c : cClean) {
			if (c.isEnd()) {
				// Passes CCGlobal.gTotalCleanCount + 1 as the init parameter, so a count of 2
				// gives the effect 3.
				c.init(CCGlobal.gTotalCleanCount + 1);
				effectList.add(c);
				return;
			}
		}
	}

	public void createBonusEffect(int bonusNum) {
		CCEffectBonus[] cBonus = this.cBonus;
		for (CCEffectBonus c : cBonus) {
			if (c.isEnd()) {
				c.init(bonusNum);
				effectList.add(c);
				return;
			}
		}
	}

	public void createLuckyEffect() {
		CCEffectLucky[] cLucky = this.cLucky;
		for (CCEffectLucky c : cLucky) {
			if (c.isEnd()) {
				c.init(0);
				effectList.add(c);
				return;
			}
		}
	}

	public void onUpdate(float delta) {
		// Walks backwards so that removeIndex does not shift entries not yet visited; effects
		// added earlier are stepped later within a frame.
		for (int i = effectList.size - 1; i >= 0; i--) {
			IEffect effect = effectList.get(i);
			effect.onUpdate(delta);
			if (effect.isEnd())
				effectList.removeIndex(i);
		}
	}

}
