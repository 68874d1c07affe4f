/*
 * One calculator key sprite carrying a key name. A touch-down while the game accepts input tints
 * it gray, applies the key to the calculator's input, redraws the display and schedules a one-shot
 * 0.3 second timer whose KeyColorResetCallback restores the colour.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import android.util.Log;

import java.math.BigDecimal;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class CalculatorKey extends Sprite {

	private Calculator calculator;
	private String key;
	
	CalculatorKey(Calculator theCalculator, float pX, float pY, TextureRegion textureRegion, String theKey) {
		super(pX, pY, textureRegion);
		 
		calculator = theCalculator;
		key = theKey;
	}
	
	//Calculator key - Handles the pressed key, then resets the key colour
	public final boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchX, final float pTouchY) {
		
		// While inputEnabled is false, touches are ignored but still reported as handled by the
		// true below.
		if (calculator.screen.inputEnabled) {
			switch (pSceneTouchEvent.getAction()) {
				case (TouchEvent.ACTION_DOWN):
					setColor(0.7f, 0.7f, 0.7f);
					if (key.equals("A0")) {
						calculator.appendDigit("0");
					} else if (key.equals("A1")) {
						calculator.appendDigit("1");
					} else if (key.equals("A2")) {
						calculator.appendDigit("2");
					} else if (key.equals("A3")) {
						calculator.appendDigit("3");
					} else if (key.equals("A4")) {
						calculator.appendDigit("4");
					} else if (key.equals("A5")) {
						calculator.appendDigit("5");
					} else if (key.equals("A6")) {
						calculator.appendDigit("6");
					} else if (key.equals("A7")) {
						calculator.appendDigit("7");
					} else if (key.equals("A8")) {
						calculator.appendDigit("8");
					} else if (key.equals("A9")) {
						calculator.appendDigit("9");
					} else if (key.equals("Point")) {
						// A point is added only if none is typed and a character slot is free, so
						// input holds at most one point.
						if (calculator.input.indexOf(".") == -1 && calculator.input.length() < 8) {
							calculator.input += ".";
						}
					} else if (key.equals("Clear")) {
						// Clear writes input directly instead of calling clearInput; the redraw
						// below still runs.
						calculator.input = "0";
					} else if (key.equals("Enter")) {
						//Check calculation answer
						BigDecimal answer = calculator.screen.coinField.total();
						Log.d("ADebug1", "answer:" + answer);
						// compareTo ignores scale, so entries such as "1.50" or "5." match totals
						// of 1.5 or 5; the entry stays in place after checking.
						BigDecimal userAnswer = new BigDecimal(calculator.input);
						
						if (userAnswer.compareTo(answer)==0) {
							//Correct answer if they're equal
							calculator.screen.onCorrectAnswer();
						} else {
							//Wrong answer
							calculator.screen.onWrongAnswer();
						}
					}
					calculator.refreshDisplay();
	
					//Reset key color
					TimerHandler timerHandler = new TimerHandler(0.3f, false, new KeyColorResetCallback(calculator,this));
					// Each press registers its own timer, so quick presses each reset the colour
					// 0.3 seconds after their own press.
					calculator.screen.scene.registerUpdateHandler(timerHandler);
					
					break;
			}
		}
  
		return true;
	}
}
