/*
 * Menu sprite that starts count mode: on touch-down it dims itself, plays the cash-register sound
 * if the host's sound option is on, and opens ActivitySelectMoney with the mode name as an extra.
 * The host ActivityCountMoneyMaster supplies the options, the sound and the Android activity used
 * for the launch.
 */
package com.evdeno.CountMoneyMaster;

import android.content.Intent;
import android.os.Bundle;

import com.evdeno.CountMoneyMaster.SelectMoney.ActivitySelectMoney;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class CountModeButton extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;

	// ===========================================================
	// Constructors
	// ===========================================================
	CountModeButton(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Fixed at (0, 450).
		super(0, 450, pTextureRegion);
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
			if (activity.gameOptions.IsSoundOn) {
				activity.cashRegSound.play();
			}
			Bundle extras = new Bundle();  
   			// The time and infinite buttons send their own mode names under this same
   			// TargetActivity key to the same selection activity, so the key string is shared by
   			// all three.
   			extras.putString("TargetActivity", "ActivityCountMode"); 
   			Intent intent = new Intent(activity.activity, ActivitySelectMoney.class); 
   			intent.putExtras(extras);         
   			activity.skipPause = true;	
   			activity.activity.startActivity(intent);	
		}
		return true;
	}
}
