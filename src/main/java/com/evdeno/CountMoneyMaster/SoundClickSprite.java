/*
 * Menu sprite whose only effect is feedback: on touch-down it dims to 80% grey and plays the
 * host's cash-register sound if the sound option is on. It opens nothing and sets no host state.
 */
package com.evdeno.CountMoneyMaster;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class SoundClickSprite extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;

	// ===========================================================
	// Constructors
	// ===========================================================
	SoundClickSprite(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Fixed at (115, 592).
		super(115, 592, pTextureRegion);
		this.activity = activity;
	}	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		{
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				setColor(0.8f, 0.8f, 0.8f);									
				if (activity.gameOptions.IsSoundOn) {
					activity.cashRegSound.play();
				}
			}
		}
		// Every action on the area is reported as handled.
		return true;
	}
}
