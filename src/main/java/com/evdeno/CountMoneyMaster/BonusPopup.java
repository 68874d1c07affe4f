/*
 * Creates a bonus text that starts hidden on the foreground layer at 90% opacity.
 * ScoreDisplay.animateBonus later lifts it 5 units per call while framesLeft is positive, and
 * hides it when the count reaches zero.
 */
package com.evdeno.CountMoneyMaster;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.text.ChangeableText;

import com.evdeno.core.TextSize;
import com.evdeno.core.LayerIndex;

// Represents the element that shows bonus text + points.
public final class BonusPopup {
	private GameScene game;
	
	int framesLeft = 0;
	float offsetY;
	ChangeableText text;
	
	public BonusPopup(GameScene g) {
		game = g;

		// The last argument caps the changeable text at 12 characters.
		text = new ChangeableText(0, 0, game.fonts.getFont(TextSize.Medium.name()), "+50", 12);
		text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		text.setAlpha(0.9f);
		game.scene.getChild(LayerIndex.FOREGROUND).attachChild(text);
		text.setVisible(false);
	}
}
