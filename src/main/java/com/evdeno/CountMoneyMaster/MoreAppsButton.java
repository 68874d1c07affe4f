/*
 * Menu sprite that, on touch-down, dims itself, plays the cash-register sound when enabled, and
 * asks Android to view a market: search URI. If no installed app handles that URI, the launch
 * exception is logged and the menu stays as it is.
 */
package com.evdeno.CountMoneyMaster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.Debug;

final class MoreAppsButton extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;
	// ===========================================================
	// Constructors
	// ===========================================================
	MoreAppsButton(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Fixed at (338, 588).
		super(338, 588, pTextureRegion);
		this.activity = activity;
	}	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			setColor(0.8f, 0.8f, 0.8f);									
			// The sound plays before the launch is tried, so it is heard even when the launch
			// fails.
			if (activity.gameOptions.IsSoundOn) {
				activity.cashRegSound.play();
			}						
			try {
				// This is an implicit ACTION_VIEW intent: Android picks whatever app is registered
				// for the market scheme, and throws ActivityNotFoundException when there is none.
				activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Studio\"")));
			} catch (final ActivityNotFoundException e) {
				// No store app on the device: stay on the menu.
				Debug.e(e);
			}
		}
		return true;
	}
}
