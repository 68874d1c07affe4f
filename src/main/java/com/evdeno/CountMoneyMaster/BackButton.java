/*
 * Trophy-room sprite that closes the room: on touch-down it dims to 70% grey and finishes the
 * Android activity owned by the TrophyRoomScreen it was built with.
 */
package com.evdeno.CountMoneyMaster;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class BackButton extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================	
	private TrophyRoomScreen screen;
	// ===========================================================
	// Constructors
	// ===========================================================
	BackButton(final TrophyRoomScreen pScreen, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Sits at the top-left corner, (0, 0).
		super(0,0, pTextureRegion);
		this.screen = pScreen;		
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only ACTION_DOWN acts; move and up events fall through the switch untouched.
		switch(pSceneTouchEvent.getAction()) {		
			case TouchEvent.ACTION_DOWN:
				setColor(0.7f, 0.7f, 0.7f);									
				screen.activity.finish();
				break;
		}
		// True marks every action on the area as handled.
		return true;
	}
}
