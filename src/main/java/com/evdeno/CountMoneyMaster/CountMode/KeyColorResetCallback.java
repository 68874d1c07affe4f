/*
 * One-shot timer callback that CalculatorKey schedules 0.3 seconds after a press; it sets the key
 * sprite back to full white, undoing the gray press tint.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;

final class KeyColorResetCallback implements ITimerCallback {

	private Sprite sprite;
	
	KeyColorResetCallback(Calculator theCalculator, Sprite theSprite) {
		sprite = theSprite;
	}
	
	//Reset sprite colour (calculator key)
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		sprite.setColor(1.0f,1.0f,1.0f);
	}
}
