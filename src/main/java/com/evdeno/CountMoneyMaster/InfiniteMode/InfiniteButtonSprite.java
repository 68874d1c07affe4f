/*
 * A touchable button sprite for infinite mode: on touch-down it dims itself to 70% brightness and
 * asks the owning InfiniteModeScene to end the game.
 */
package com.evdeno.CountMoneyMaster.InfiniteMode;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class InfiniteButtonSprite extends Sprite {
	private InfiniteModeScene mode;
	
	InfiniteButtonSprite(InfiniteModeScene mode, float x, float y, TextureRegion region) {
		super(0, 0, region);
		this.mode = mode;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	       switch(pAreaTouchEvent.getAction()) {
	               case TouchEvent.ACTION_DOWN:
	            	   setColor(0.7f,0.7f,0.7f);
	            	   mode.endGame();
	            	   break;
	       }
	       // Returning true consumes every touch action on this area, not only the press, so
	       // touches never fall through to areas beneath it.
	       return true;
	}

}
