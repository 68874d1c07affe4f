package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.text.ChangeableText;

/**
 * "LEVEL CLEAR" text on the overlay layer. Once shown it grows for two seconds, then the next
 * level starts in place; after the last level the clear-all toast shows instead.
 */
public final class LevelClearText {

	/** resetCoins deals at most 15 levels' worth of coins. */
	private static final int LAST_LEVEL = 15;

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
	
	public final void show() {
		this.scale = 1;
		this.text.setScale(this.scale);
		this.text.setVisible(true);
		this.counter = 20;
	}
	
	/**
	 * Called on each 0.1 s tick while the text counts down.
	 */
	public final void update() {
		if (this.counter > 0) {
			this.counter--;
			this.scale += 0.02f;
			this.text.setScale(this.scale);
			if (this.counter == 0) {
				this.text.setVisible(false);
				if (this.game.level >= LAST_LEVEL) {
					this.game.activity.runOnUiThread(new ClearAllToastRunnable(this.game));
				} else {
					this.game.level++;
					this.game.levelText.setText("Level:" + this.game.level);
					this.game.coinField.resetCoins(this.game.level);
					this.game.lifeCounter.lives = 3;
					this.game.lifeCounter.updateLives();
					this.game.calculator.clearInput();
					this.game.inputEnabled = true;
				}
			}
		}
	}
}
