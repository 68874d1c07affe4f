/*
 * Menu sprite that starts infinite mode by sending the player to ActivitySelectMoney with
 * "ActivityInfiniteMode" under the TargetActivity extra. On touch-down it also dims itself and
 * plays the cash-register sound when the host's sound option is on.
 */
package com.evdeno.CountMoneyMaster;

import android.content.Intent;
import android.os.Bundle;

import com.evdeno.CountMoneyMaster.SelectMoney.ActivitySelectMoney;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class InfiniteModeButton extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;
	// ===========================================================
	// Constructors
	// ===========================================================
	InfiniteModeButton(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Fixed at (0, 226).
		super(0, 226, pTextureRegion);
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
   			// The count and time buttons use the same TargetActivity key, each with its own mode
   			// name, to reach one shared selection screen.
   			extras.putString("TargetActivity", "ActivityInfiniteMode"); 
   			Intent intent = new Intent(activity.activity, ActivitySelectMoney.class); 
   			
   			intent.putExtras(extras);   	
   			// The host's skipPause flag is set before the launch, matching the other buttons that
   			// open activities.
   			activity.skipPause = true;	
   			activity.activity.startActivity(intent);			
		}
		return true;
	}
}
