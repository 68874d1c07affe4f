/*
 * Holds the "TIME UP" label on the scene's HUD layer, together with the countdown and scale that
 * TimeModeScene changes on each tick. The label uses the Big font, starts hidden at scale 1 and
 * can hold up to 12 characters. The scene shows it and grows it.
 */
package com.evdeno.CountMoneyMaster.TimeMode;

import com.evdeno.CountMoneyMaster.GameScene;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;

public final class TimeUpText {
	private float posX = 0;
	private float posY = 0;
	ChangeableText label;
	float scale = 1;
	int countdownFrames = 0;
	TimeUpListener listener;
	
	private GameScene scene;
	
	public TimeUpText(final GameScene scene, TimeUpListener listener, float posX, float posY) {
		this.scene = scene;
		this.listener = listener;
		
		this.posX = 120;
		this.posY = 360;
		
		this.label = new ChangeableText(this.posX, this.posY, this.scene.fonts.getFont(TextSize.Big.name()), "TIME UP", 12);
		this.scene.scene.getChild(LayerIndex.HUD).attachChild(this.label);
		this.label.setScale(this.scale);
		this.label.setVisible(false);
	}
}
