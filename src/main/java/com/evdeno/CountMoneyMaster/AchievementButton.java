/*
 * Menu sprite that reacts to a touch-down by dimming itself, playing the host's cash-register
 * sound when the sound option is on, and opening ActivityAchievement from the host's Android
 * activity. All the state it reads or sets lives on the ActivityCountMoneyMaster passed in.
 */
package com.evdeno.CountMoneyMaster;

import android.content.Intent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class AchievementButton extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;
	// ===========================================================
	// Constructors
	// ===========================================================
	AchievementButton(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TextureRegion pTextureRegion) {
		// Always placed at (234, 592) on the menu.
		super(234, 592, pTextureRegion);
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
			Intent intent = new Intent(activity.activity, ActivityAchievement.class);
			// skipPause is set on the host before startActivity, in the same order the mode
			// buttons use.
			activity.skipPause = true;
			activity.activity.startActivity(intent);
		}
		// Returning true reports every touch action on this area as handled, not only the down
		// event.
		return true;
	}
}
