/*
 * Menu sprite that closes the host: on touch-down it dims to 70% grey and finishes the host's
 * Android activity, with no sound and no other activity started.
 */
package com.evdeno.CountMoneyMaster;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class FinishButton extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;
	// ===========================================================
	// Constructors
	// ===========================================================
	FinishButton(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Fixed near the top-left corner at (2, 2).
		super(2, 2, pTextureRegion);
		this.activity = activity;
	}	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Any action other than ACTION_DOWN skips the block but is still reported as handled by
		// the return below.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			setColor(0.7f, 0.7f, 0.7f);									
			activity.activity.finish();
		}
		return true;
	}
}
