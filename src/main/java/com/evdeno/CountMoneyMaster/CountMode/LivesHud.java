/*
 * Shows up to three hearts on the HUD layer, spaced 45 units apart from x = 265 at y = 5, and
 * hides them to match the lives count. loseLife() decrements the count and redraws through
 * updateLives(). Callers that set lives directly call updateLives() themselves.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.core.LayerIndex;

import org.anddev.andengine.entity.sprite.Sprite;

public final class LivesHud {

	private Sprite heart1;
	private Sprite heart2;
	private Sprite heart3;
	private float baseX;
	private float baseY;
	int lives = 3;
	CountModeGame game;
	
	public LivesHud(CountModeGame game, float x, float y) {
		this.game = game;
		this.baseX = 265f;
		this.baseY = 5f;
		this.heart1 = new Sprite(this.baseX + 0, this.baseY, this.game.textures.getRegion(GameTexture.Heart.name()));
		this.game.scene.getChild(LayerIndex.Hud.ordinal()).attachChild(this.heart1);
		this.heart2 = new Sprite(this.baseX + 45, this.baseY, this.game.textures.getRegion(GameTexture.Heart.name()));
		this.game.scene.getChild(LayerIndex.Hud.ordinal()).attachChild(this.heart2);
		this.heart3 = new Sprite(this.baseX + 90, this.baseY, this.game.textures.getRegion(GameTexture.Heart.name()));
		this.game.scene.getChild(LayerIndex.Hud.ordinal()).attachChild(this.heart3);
	}
	
	/**
	 * Takes one life and updates the hearts.
	 */
	public final void loseLife() {
		this.lives--;
		updateLives();
	}
	
	/**
	 * All hearts are shown first and then hidden from the left: 2 lives hides heart1, 1 hides
	 * heart1 and heart2, and 0 hides all three. Any other value, such as 3 or a negative count,
	 * leaves all three visible.
	 */
	public final void updateLives() {
		
		this.heart1.setVisible(true);
		this.heart2.setVisible(true);
		this.heart3.setVisible(true);
		
		if(this.lives == 2) {
			this.heart1.setVisible(false);
		}else if (this.lives == 1) {
			this.heart1.setVisible(false);
			this.heart2.setVisible(false);
		}else if(this.lives == 0) {
			this.heart1.setVisible(false);
			this.heart2.setVisible(false);
			this.heart3.setVisible(false);
		}
	}
}
