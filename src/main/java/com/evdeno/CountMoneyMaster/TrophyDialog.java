package com.evdeno.CountMoneyMaster;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * Flash dialog that shows a newly earned trophy with its congratulation message, then goes away
 * by itself.
 */
public final class TrophyDialog {
	/** Ticks of 0.1 s that the dialog stays up. */
	private static final int SHOW_TICKS = 30;

	private Sprite dialog;
	private AnimatedSprite trophy;
	private ChangeableText messageText;
	/**
	 * A value of 0 means hidden; update then does nothing.
	 */
	private int ticksLeft = 0;

	public TrophyDialog(GameScene game) {
		dialog = new Sprite(40, 300, game.textures.getRegion(ScreenTexture.FlashDialog.name()));
		trophy = new AnimatedSprite(60, 325, game.textures.getTiledRegion(TrophyTexture.Trophies.name()));
		messageText = new ChangeableText(170, 340, game.fonts.getFont(TextSize.Nomal_Medium.name()), "", 40);
		game.scene.getChild(LayerIndex.HUD).attachChild(dialog);
		game.scene.getChild(LayerIndex.TEXT).attachChild(trophy);
		game.scene.getChild(LayerIndex.TEXT).attachChild(messageText);
		setVisible(false);
	}

	/** Takes a TrophyType id; the tile is the one the trophy room gives it. */
	public final void setTrophy(int trophyType) {
		// The tile is one less than the id, so id 1 shows tile 0.
		trophy.setCurrentTileIndex(trophyType - 1);
		messageText.setText(TrophyType.getCongratulationMessage(trophyType));
	}

	public final void show() {
		// Showing again while up restarts the full 30 ticks, which is 3 s.
		ticksLeft = SHOW_TICKS;
		setVisible(true);
	}

	/** Called on each 0.1 s tick; hides the dialog when its time is up. */
	public final void update() {
		if (ticksLeft > 0) {
			// The dialog hides on the tick that reaches 0, so show lasts exactly SHOW_TICKS
			// updates.
			ticksLeft--;
			if (ticksLeft == 0) {
				setVisible(false);
			}
		}
	}

	private void setVisible(boolean visible) {
		dialog.setVisible(visible);
		trophy.setVisible(visible);
		messageText.setVisible(visible);
	}
}
