/*
 * Drives the GAME OVER banner on the overlay layer. show() makes it visible at the top and arms a
 * 30-step countdown, and each update() call then slides it 9 units down until the countdown runs
 * out. After a full run the text rests at y = 270 (30 × 9). Calls to update() before show() or
 * after the run change nothing.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.text.ChangeableText;

public final class GameOverText {
	private CountModeGame game;
	private ChangeableText text;
	private int textX = 81;
	private int textY = 0;
	private int remainingFrames = 0;
	
	public GameOverText(CountModeGame game){
		this.game = game;
		this.text = new ChangeableText(this.textX, this.textY, this.game.fonts.getFont(TextSize.Big.name()), "GAME OVER", 12);
		this.game.scene.getChild(LayerIndex.Overlay.ordinal()).attachChild(this.text);
		this.text.setVisible(false);
		this.text.setScale(1.5f);
	}
	
	public final void update() {		
		if(this.remainingFrames > 0) {						
			this.textY += 9;
			this.text.setPosition(this.textX, this.textY);
			this.remainingFrames--;
		}	
	}
	
	public final void show() {
		this.textY = 0;
		this.text.setVisible(true);
		this.remainingFrames = 30;
	}
}
