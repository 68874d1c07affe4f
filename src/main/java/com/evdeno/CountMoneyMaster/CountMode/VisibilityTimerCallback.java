/*
 * Timer callback that sets a sprite's visibility to a flag fixed at construction; hideAfterDelay
 * uses it with a one-shot timer and false to hide the correct or wrong mark after two seconds.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;

final class VisibilityTimerCallback implements ITimerCallback {

	private Sprite sprite;
	private boolean visible;
	
	VisibilityTimerCallback(CountModeGame theGame, Sprite theSprite, boolean theVisible) {
		sprite = theSprite;
		visible = theVisible;
	}
	
	//Set sprite visibility when the timer fires
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		sprite.setVisible(visible);
	}
	}
