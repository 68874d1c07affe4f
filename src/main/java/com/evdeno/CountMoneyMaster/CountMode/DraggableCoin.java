/*
 * Handles touches on a count-mode coin sprite. A press lifts the coin above the others and starts
 * a drag, each move keeps it centred under the finger, and a release over the game's bag sprite
 * counts it as caught. While the game's inputEnabled flag is false all of this is skipped, but the
 * touch is still consumed.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.core.LayerIndex;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class DraggableCoin extends AnimatedSprite {

	private Coin coin;
	private boolean dragging = false;
	
	DraggableCoin(Coin coin, float x, float y, TiledTextureRegion region) {
		super(x, y, region);
		this.coin = coin;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchX, float touchY) {
		if(this.coin.game.inputEnabled) {
			switch(sceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_MOVE:
					if(this.dragging) {
						// Subtracting half the scaled size centres the coin on the finger: a touch
						// at (200, 300) on a coin scaled to 60 by 60 puts its top-left at (170,
						// 270).
						this.setPosition(sceneTouchEvent.getX() - this.coin.sprite.getWidthScaled() / 2, sceneTouchEvent.getY() - this.coin.sprite.getHeightScaled() / 2);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (this.dragging) this.dragging = false;
						
					// The bag check runs on every release, whether or not a drag was in progress.
					if(this.coin.sprite.collidesWith(this.coin.game.bagSprite)) {
						coin.game.onCoinCaught();						
						coin.sprite.setPosition(500f, 0); // Move the caught coin away from the basket
						coin.sprite.setVisible(false);
					}
					break;
					
				case TouchEvent.ACTION_DOWN:
					// Raising the shared counter and re-sorting the sprites layer draws the
					// touched coin above the coins that were placed or pressed before it.
					this.coin.game.zIndex++;
					this.setZIndex(this.coin.game.zIndex);
					coin.game.scene.getChild(LayerIndex.Sprites.ordinal()).sortChildren();
					this.dragging = true;
					break;
			}
			
		}
		// true is returned on every path, so the event counts as handled even while input is
		// disabled.
		return true;
	}
}
