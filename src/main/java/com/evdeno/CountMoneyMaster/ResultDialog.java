package com.evdeno.CountMoneyMaster;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * The end-of-game board: the score table with a title and a message over the play field. It
 * fades in over a few ticks once shown.
 */
public final class ResultDialog {
	private Sprite table;
	private ChangeableText titleText;
	private ChangeableText messageText;
	/**
	 * Starts at 1 so update does nothing until show sets it to 0.
	 */
	private float alpha = 1;

	public ResultDialog(GameScene game) {
		table = new Sprite(60, 280, game.textures.getRegion(MenuTexture.MenuBackground.name()));
		game.scene.getChild(LayerIndex.HUD).attachChild(table);
		titleText = new ChangeableText(90, 300, game.fonts.getFont(TextSize.Medium.name()), "", 20);
		messageText = new ChangeableText(90, 380, game.fonts.getFont(TextSize.Nomal_Medium.name()), "", 40);
		game.scene.getChild(LayerIndex.TEXT).attachChild(titleText);
		game.scene.getChild(LayerIndex.TEXT).attachChild(messageText);
		setVisible(false);
	}

	public final void setScore(String title, String message) {
		titleText.setText(title);
		messageText.setText(message);
	}

	public final void show() {
		// Alpha is set before the board becomes visible, so no frame shows it at full opacity.
		alpha = 0;
		setAlpha();
		setVisible(true);
	}

	/** Called on each 0.1 s tick; five ticks bring the board to full opacity. */
	public final void update() {
		if (alpha < 1) {
			// Alpha goes 0, 0.2, 0.4, 0.6, 0.8, 1. Math.min keeps it from passing 1, so the check
			// above stops the updates.
			alpha = Math.min(1, alpha + 0.2f);
			setAlpha();
		}
	}

	private void setAlpha() {
		table.setAlpha(alpha);
		titleText.setAlpha(alpha);
		messageText.setAlpha(alpha);
	}

	private void setVisible(boolean visible) {
		table.setVisible(visible);
		titleText.setVisible(visible);
		messageText.setVisible(visible);
	}
}
