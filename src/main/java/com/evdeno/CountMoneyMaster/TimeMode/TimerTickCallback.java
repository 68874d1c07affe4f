/*
 * Forwards each firing of the scene's repeating TimerHandler to TimeModeScene.onTick, which holds
 * all per-tick game updates.
 */
package com.evdeno.CountMoneyMaster.TimeMode;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class TimerTickCallback implements ITimerCallback {
	private TimeModeScene scene;
	
	TimerTickCallback(TimeModeScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		this.scene.onTick();
	}
}
