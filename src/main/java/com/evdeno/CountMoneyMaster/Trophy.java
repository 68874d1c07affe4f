/*
 * Places one touchable trophy sprite on the owner screen's sprite layer at (x, y). An earned
 * trophy shows tile trophyLevel - 1, so level 3 shows tile 2; an unearned one shows tile 9.
 */
package com.evdeno.CountMoneyMaster;

import com.evdeno.core.LayerIndex;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

// Represents a trophy.
public final class Trophy {
	private AnimatedSprite sprite;
	TrophyRoomScreen owner;
	int trophyLevel;
	float posX, posY;
	boolean earned;
	
	public Trophy(TrophyRoomScreen s, float x, float y, int l, boolean e) {
		owner = s;
		trophyLevel = l;
		posX = x;
		posY = y;
		earned = e;

		sprite = new TrophySprite(this, posX, posY, owner.resources.getTiledRegion(TrophyTexture.Trophies.name()));
		owner.scene.getChild(LayerIndex.SPRITES).attachChild(sprite);
		owner.scene.registerTouchArea(sprite);
		
		if (!earned)
			sprite.setCurrentTileIndex(9);
		else
			sprite.setCurrentTileIndex(trophyLevel - 1);
	}
}
