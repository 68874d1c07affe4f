package com.evdeno.CountMoneyMaster;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * The round's clock: the clock sprite with the seconds left. It runs from reset() and tells the
 * listener once when it reaches zero.
 */
public final class TimeModeTimer {
	private static final int ROUND_SECONDS = 60;

	private ActionListener listener;
	private ChangeableText secondsText;
	/** Ticks of 0.1 s left in the round; 0 while no round runs. */
	private int ticksLeft = 0;

	public TimeModeTimer(GameScene game, ActionListener listener, float x, float y) {
		this.listener = listener;
		Sprite clock = new Sprite(x, y, game.textures.getRegion(ScreenTexture.Clock.name()));
		game.scene.getChild(LayerIndex.BUTTON).attachChild(clock);
		// Three characters hold "60", the largest value shown.
		secondsText = new ChangeableText(x + 25, y + 25, game.fonts.getFont(TextSize.Medium.name()), "" + ROUND_SECONDS, 3);
		game.scene.getChild(LayerIndex.TEXT).attachChild(secondsText);
	}

	public final void reset() {
		// 60 s at 10 ticks a second gives 600 ticks.
		ticksLeft = ROUND_SECONDS * 10;
		secondsText.setText("" + ROUND_SECONDS);
	}

	/** Called on each 0.1 s tick. */
	public final void update() {
		if (ticksLeft > 0) {
			ticksLeft--;
			// Rounds up to whole seconds: 599 left shows 60, 591 shows 60, 590 shows 59, 1 shows
			// 1, 0 shows 0.
			secondsText.setText("" + (ticksLeft + 9) / 10);
			// Since ticksLeft stays 0 afterwards, the listener runs once per reset.
			if (ticksLeft == 0) {
				listener.onAction();
			}
		}
	}
}
