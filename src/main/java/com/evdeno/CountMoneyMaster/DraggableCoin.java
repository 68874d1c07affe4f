/*
 * Turns touch events on a coin sprite into drags and drops. A down event records the touch point.
 * A move shifts the sprite by the finger's travel plus the stored offset. An up event either
 * counts a drop or keeps the sprite where it stopped. Events are ignored while game.inputEnabled
 * is false, but they are still consumed.
 */
package com.evdeno.CountMoneyMaster;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

// A coin that allows dragging.
final class DraggableCoin extends AnimatedSprite {
	private Coin owner;
	
	DraggableCoin(Coin c, float x, float y, TiledTextureRegion tsr) {
		super(x, y, tsr);
		owner = c;
	}
	
	private boolean dragging = false;
	private float offsetX = 0, offsetY = 0;
	private float touchStartX, touchStartY;
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (owner.game.inputEnabled) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				touchStartX = pSceneTouchEvent.getX();
				touchStartY = pSceneTouchEvent.getY();
				dragging = true;
				break;
			case TouchEvent.ACTION_UP:
				// Drop test uses |x| + |y| from the resting origin; at (150, -80) the sum is 230,
				// so the drop counts.
				if (Math.abs(getX()) + Math.abs(getY()) > 200.0f) {
					owner.game.playPaper();
					
					ScoreDisplay display = owner.scoreDisplay;
					display.score += owner.value;
					display.scoreText.setText("" + display.score);
					// The preview face is copied before it is rerolled; reversing the order would
					// lose the face that was shown.
					owner.setDenomination(owner.nextCoin.denomIndex);
					owner.sprite.setPosition(0, 0);
					owner.nextCoin.pickRandomDenomination();
					
					offsetX = 0;
					offsetY = 0;
					
					owner.dropCount++;
					
					// achievement check!
					owner.checkAchievements();
				} else {
					offsetX = this.getX();
					offsetY = this.getY();
				}
				
				dragging = false;
				break;
			case TouchEvent.ACTION_MOVE:
				if (dragging) {
					this.setPosition(pSceneTouchEvent.getX() - touchStartX + offsetX, pSceneTouchEvent.getY() - touchStartY + offsetY);
				}
				break;
			}
		}
		return true;
	}
}
