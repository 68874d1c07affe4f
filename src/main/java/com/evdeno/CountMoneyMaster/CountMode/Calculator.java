/*
 * Draws an on-screen calculator and keeps the typed number in the string input, right-aligned
 * across eight one-character LED texts. Key touches edit input, then call refreshDisplay; the
 * Enter key compares input with the coin field total. The body carries every key and digit as
 * children, so they are shown or hidden together by moving it on or off screen.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import java.util.ArrayList;

import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextSize;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * The calculator
 * 
 */
public final class Calculator {

	CountModeGame screen;
	/**
	 * Parent of every key and digit text, so their coordinates are relative to it and they move
	 * with it.
	 */
	Sprite body;

	private float bodyX;
	private float bodyY;

	private ArrayList<CalculatorKey> keys = new ArrayList<>();
	
	private float displayY;
	
	private ChangeableText digit1Text;
	private ChangeableText digit2Text;
	private ChangeableText digit3Text;
	private ChangeableText digit4Text;
	private ChangeableText digit5Text;
	private ChangeableText digit6Text;
	private ChangeableText digit7Text;
	private ChangeableText digit8Text;

	/**
	 * Typed value, kept to at most eight characters by appendDigit and the Point key; a lone "0"
	 * means nothing typed yet and is replaced by the first digit.
	 */
	String input = "0";
    
	/**
	 * Places the body at a fixed spot, builds thirteen touch-registered keys and eight digit
	 * texts, then clears the entry.
	 */
	public Calculator(CountModeGame theScreen, float pX, float pY) {
		  
		screen = theScreen;
		  
		bodyX = 82.0f;
		bodyY = 320.0f;
		body = new Sprite(bodyX, bodyY, screen.textures.getRegion(CalculatorTexture.Body.name()));
		screen.scene.getChild(LayerIndex.FOREGROUND).attachChild(body);

		addKey(32.0f, 390.0f, CalculatorTexture.A0.name(), "A0");
		addKey(32.0f, 302.0f, CalculatorTexture.A1.name(), "A1");
		addKey(130.0f, 302.0f, CalculatorTexture.A2.name(), "A2");
		addKey(234.0f, 302.0f, CalculatorTexture.A3.name(), "A3");
		addKey(32.0f, 214.0f, CalculatorTexture.A4.name(), "A4");
		addKey(130.0f, 214.0f, CalculatorTexture.A5.name(), "A5");
		addKey(234.0f, 214.0f, CalculatorTexture.A6.name(), "A6");
		addKey(32.0f, 126.0f, CalculatorTexture.A7.name(), "A7");
		addKey(130.0f, 126.0f, CalculatorTexture.A8.name(), "A8");
		addKey(234.0f, 126.0f, CalculatorTexture.A9.name(), "A9");
		addKey(112.0f, 390.0f, CalculatorTexture.Point.name(), "Point");
		addKey(166.0f, 390.0f, CalculatorTexture.Clear.name(), "Clear");
		addKey(234.0f, 390.0f, CalculatorTexture.Enter.name(), "Enter");

		displayY = 63.0f;
		// Digit 1 is the rightmost place at x 254; each next digit sits 32 units further left,
		// down to digit 8 at x 30, each holding one character scaled twice from its top-left
		// corner.
		digit1Text = new ChangeableText(254.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit1Text);
		digit1Text.setScaleCenter(0.0f, 0.0f);
		digit1Text.setScale(2.0f);
		digit1Text.setText("1");

		digit2Text = new ChangeableText(222.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit2Text);
		digit2Text.setScaleCenter(0.0f, 0.0f);
		digit2Text.setScale(2.0f);
		digit2Text.setText("2");

		digit3Text = new ChangeableText(190.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit3Text);
		digit3Text.setScaleCenter(0.0f, 0.0f);
		digit3Text.setScale(2.0f);
		digit3Text.setText("3");

		digit4Text = new ChangeableText(158.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit4Text);
		digit4Text.setScaleCenter(0.0f, 0.0f);
		digit4Text.setScale(2.0f);
		digit4Text.setText("4");

		digit5Text = new ChangeableText(126.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit5Text);
		digit5Text.setScaleCenter(0.0f, 0.0f);
		digit5Text.setScale(2.0f);
		digit5Text.setText("5");

		digit6Text = new ChangeableText(94.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit6Text);
		digit6Text.setScaleCenter(0.0f, 0.0f);
		digit6Text.setScale(2.0f);
		digit6Text.setText("6");

		digit7Text = new ChangeableText(62.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit7Text);
		digit7Text.setScaleCenter(0.0f, 0.0f);
		digit7Text.setScale(2.0f);
		digit7Text.setText("7");

		digit8Text = new ChangeableText(30.0f, displayY, screen.fonts.getFont(TextSize.LED_Medium.name()), "", 1);
		body.attachChild(digit8Text);
		digit8Text.setScaleCenter(0.0f, 0.0f);
		digit8Text.setScale(2.0f);
		digit8Text.setText("8");

		// Replaces the number labels set on the digits above with a lone "0" in the rightmost
		// place.
		clearInput();
	}

	/**
	 * Registering the key with the scene is what lets it receive touches.
	 */
	private Sprite addKey(float pX, float pY, String textureName, String keyText) {
		CalculatorKey key = new CalculatorKey(this, pX, pY, screen.textures.getRegion(textureName), keyText);
		body.attachChild(key);
		screen.scene.registerTouchArea(key);
		keys.add(key);
		return key;
	}

	/**
	 * Maps a place from 1 (rightmost) to 8 (leftmost) to its text; any other value gives null.
	 */
	private ChangeableText getDigitText(int i) {
		ChangeableText text = null;
		switch (i) {
			case (1):
				text = digit1Text;
				break;
			case (2):
				text = digit2Text;
				break;
			case (3):
				text = digit3Text;
				break;
			case (4):
				text = digit4Text;
				break;
			case (5):
				text = digit5Text;
				break;
			case (6):
				text = digit6Text;
				break;
			case (7):
				text = digit7Text;
				break;
			case (8):
				text = digit8Text;
				break;
		}
		return text;
	}

	/**
	 * Blanks all eight places, then writes input from its last character leftward, so the number
	 * is right-aligned; input must not exceed eight characters.
	 */
	final void refreshDisplay() {
		for (int i = 0; i < 8; i++) {
			getDigitText(i + 1).setText("");
		}
		for (int i = 0; i < input.length(); i++) {
			// j walks input backwards: for "12.5", i=0 gives j=3, so "5" goes to place 1, "." to
			// place 2, "2" to place 3 and "1" to place 4.
			int j = input.length() - i -1;
			getDigitText(i + 1).setText(input.substring(j, j + 1));
		}
	}

	/**
	 * Does not redraw, so the caller must call refreshDisplay afterwards.
	 */
	final void appendDigit(String s) {
		if (input.length() < 8) {
			// "0" then "7" gives "7", and "0" then "0" stays "0"; "0." is not a lone zero, so it
			// becomes "0.5".
			if (input.equals("0")) {
				input = "";
			}
			input += s;
		}
	}

	public final void setCalculatorShown(boolean makeShown) {
		if (makeShown) {
			body.setVisible(true);
			body.setPosition(bodyX, bodyY);
		} else {
			body.setVisible(false);
			// The hidden position is far off screen, so the keys, still registered as touch areas,
			// move away from where the player touches.
			body.setPosition(bodyX - 1000.0f, bodyY - 2000.0f);
		}
	}

	public final void clearInput() {
		input = "0";
		refreshDisplay();
	}
}
