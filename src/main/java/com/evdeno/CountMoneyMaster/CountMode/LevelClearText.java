package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.text.ChangeableText;

/**
 * Hidden "LEVEL CLEAR" text on the overlay layer; nothing here makes it visible.
 */
public final class LevelClearText {

	CountModeGame game;
	private int textX = 68;
	private int textY = 270;
	float scale = 1;
	int counter = 0;
	ChangeableText text;
	
	public LevelClearText(CountModeGame game){
		this.game = game;
		this.text = new ChangeableText(this.textX, this.textY, this.game.fonts.getFont(TextSize.Big.name()), "LEVEL CLEAR", 12);
		this.game.scene.getChild(LayerIndex.Overlay.ordinal()).attachChild(this.text);
		this.text.setVisible(false);
		// With scale at 1 the text is drawn at the big font's own size.
		this.text.setScale(this.scale);
	}
	
}
