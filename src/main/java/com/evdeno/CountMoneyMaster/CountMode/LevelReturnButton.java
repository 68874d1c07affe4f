/*
 * Return button of the level table: a touch-down tints it gray and finishes the table's activity,
 * leaving the level select screen.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class LevelReturnButton extends Sprite {

	private LevelSelectScene table;
	
	LevelReturnButton(LevelSelectScene theTable, float pX, float pY, TextureRegion textureRegion) {
		super(0.0f, 0.0f, textureRegion);
		 
		table = theTable;
	}
	
	//Return to main menu button - Back to menu on tap
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchX, final float pTouchY) {

		// Only ACTION_DOWN acts; move and up events fall through, yet true is returned so every
		// touch on it counts as handled.
		switch (pSceneTouchEvent.getAction()) {
			case (TouchEvent.ACTION_DOWN):
				setColor(0.7f, 0.7f, 0.7f);
				table.activity.finish();
				break;
		}
  
		return true;
	}
}
