package com.evdeno.CountMoneyMaster;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.text.ChangeableText;

/**
 * Ready-go count shown when the screen starts: "Ready" for a second, "Go!" for half a second,
 * then the listener is told once.
 */
public final class GoCountdown {
	private static final int READY_TICKS = 10;
	private static final int GO_TICKS = 5;

	private CompletionListener listener;
	private ChangeableText text;
	private int ticks = 0;

	public GoCountdown(GameScene game, CompletionListener listener, float x, float y) {
		this.listener = listener;
		// Eight characters is room for both "Ready" and "Go!".
		text = new ChangeableText(x, y, game.fonts.getFont(TextSize.Big.name()), "Ready", 8);
		game.scene.getChild(LayerIndex.TEXT).attachChild(text);
	}

	/** Called on each 0.1 s tick. */
	public final void update() {
		// Past the last tick this returns at once, so the listener runs only once.
		if (ticks > READY_TICKS + GO_TICKS) {
			return;
		}
		ticks++;
		// With these constants, "Go!" appears on tick 10, and the listener fires on tick 16.
		if (ticks == READY_TICKS) {
			text.setText("Go!");
		} else if (ticks > READY_TICKS + GO_TICKS) {
			text.setVisible(false);
			listener.onComplete();
		}
	}
}
