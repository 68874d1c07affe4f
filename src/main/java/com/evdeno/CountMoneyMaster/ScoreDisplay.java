/*
 * Shows the running score, held as a long, in HUD text at (160, 5) scaled by 1.25. DraggableCoin
 * adds coin values to score and rewrites scoreText directly. ScoreDisplay also owns the bonus
 * popup and steps it forward.
 */
package com.evdeno.CountMoneyMaster;

import org.anddev.andengine.entity.text.ChangeableText;

import com.evdeno.core.TextSize;
import com.evdeno.core.LayerIndex;

// Represents the score display.
public final class ScoreDisplay {
	private GameScene game;
	long score = 0;
	ChangeableText scoreText;
	private BonusPopup bonusPopup;
	
	private float textX, textY;
	
	public ScoreDisplay(GameScene g, float x, float y) {
		game = g;

		textX = 160;
		textY = 5;
		bonusPopup = new BonusPopup(game);
		
		// The score text holds up to 24 characters.
		scoreText = new ChangeableText(textX, textY, game.fonts.getFont(TextSize.Medium.name()), "" + score, 24);
		scoreText.setScale(1.25f);
		game.scene.getChild(LayerIndex.HUD).attachChild(scoreText);
	}
	
	/**
	 * Each call lifts the bonus text 5 units and counts down once; with framesLeft 10 it rises 50
	 * units, then hides.
	 */
	public final void animateBonus() {
		BonusPopup p = bonusPopup;
		if (p.framesLeft > 0) {
			p.offsetY -= 5;
			p.text.setPosition(0, p.offsetY);
			p.framesLeft -= 1;
			if (p.framesLeft == 0)
				p.text.setVisible(false);
		}
	}
	
	public final long getScore() {
		return score;
	}
}
