/*
 * Builds one level-select tile: a tiled button sprite on the sprites layer, registered for touch
 * so LevelButtonSprite can react to it. It also adds a level label on the HUD layer, limited to
 * two characters and hidden at first. The locked flag, read by LevelButtonSprite, is false until
 * assigned, and level is the number passed on to count mode.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;

public final class LevelButton {
	AnimatedSprite sprite;
	ChangeableText levelText;
	boolean locked;
	LevelSelectScene screen;
	float x;
	float y;
	int level;

	public LevelButton(LevelSelectScene screen, float x, float y, int level) {
		this.screen = screen;
		this.x = x;
		this.y = y;
		this.level = level;
		this.sprite = new LevelButtonSprite(this, this.x, this.y, this.screen.textures.getTiledRegion(LevelTexture.aLevelRect.name()));
		this.screen.scene.getChild(LayerIndex.Sprites.ordinal()).attachChild(sprite);
		this.screen.scene.registerTouchArea(sprite);
		this.levelText = new ChangeableText(this.x, this.y, this.screen.fonts.getFont(TextSize.Medium.name()), "01", 2);
		this.screen.scene.getChild(LayerIndex.Hud.ordinal()).attachChild(levelText);
		this.levelText.setScale(0.9f);
		this.levelText.setVisible(false);
	}
}
