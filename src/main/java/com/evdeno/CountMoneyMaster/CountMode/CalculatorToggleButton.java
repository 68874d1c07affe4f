/*
 * Toggles the calculator on touch-down while input is enabled, using the body's visibility as the
 * current state; the button is tinted gray while the calculator is shown and white while hidden.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class CalculatorToggleButton extends Sprite {

	private CountModeGame owner;
	
	CalculatorToggleButton(CountModeGame screen, float pX, float pY, TextureRegion textureRegion) {
		super(pX, pY, textureRegion);
		owner = screen;
	}
	
	//Calculator button - Toggles calculator visibility on and off on tap.
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchX, final float pTouchY) {

		if (owner.inputEnabled) {
			switch (pSceneTouchEvent.getAction()) {
				case (TouchEvent.ACTION_DOWN): {
					// owner.calculatorButton is this sprite, as CountModeGame assigns it, so the
					// tint lands on the tapped button.
					if ( owner.calculator.body.isVisible() ) {
						owner.calculatorButton.setColor(1f, 1f, 1f);
						owner.calculator.setCalculatorShown(false);
					} else {
						owner.calculatorButton.setColor(0.7f, 0.7f, 0.7f);
						owner.calculator.setCalculatorShown(true);
					}
					break;
				}
			}
		}
  
		return true;
	}
}
