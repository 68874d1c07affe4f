/*
 * In-game return button, placed at the top-left corner: a touch-down tints it gray and finishes
 * the activity, ending the count mode game.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class ReturnButton extends Sprite {

	private CountModeGame owner;
	
	ReturnButton(CountModeGame theGame, float pX, float pY, TextureRegion textureRegion) {
		super(0.0f, 0.0f, textureRegion);
		owner = theGame;
	}
	
	//Return button - Return to menu on tap
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchX, final float pTouchY) {

		// Only ACTION_DOWN acts, whether or not input is enabled; true is returned for every
		// touch.
		switch (pSceneTouchEvent.getAction()) {
			case (TouchEvent.ACTION_DOWN):
				setColor(0.7f, 0.7f, 0.7f);
				owner.activity.finish();
				break;
		}
  
		return true;
	}
}
