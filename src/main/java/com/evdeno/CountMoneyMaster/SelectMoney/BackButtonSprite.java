/*
 * A return button sprite for the currency-selection screen: on touch-down it dims to 70%
 * brightness and finishes the activity that owns the scene.
 */
package com.evdeno.CountMoneyMaster.SelectMoney;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class BackButtonSprite extends Sprite {
	private SelectMoneyScene scene;
	
	BackButtonSprite(SelectMoneyScene scene, float x, float y, TextureRegion region) {
		super(0, 0, region);
		this.scene = scene;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	       switch(pAreaTouchEvent.getAction()) {
	               case TouchEvent.ACTION_DOWN:
	            	   
	            	   setColor(0.7f,0.7f,0.7f);
	            	   
	            	   scene.activity.finish();
	            	   break;
	       }
	       // Every touch action on this area is consumed, so presses never fall through to sprites
	       // beneath the button.
	       return true;
	}
}
