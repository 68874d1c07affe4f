/*
 * Adapts the scene to AndEngine's timer: each firing of the 0.1-second repeating TimerHandler that
 * InfiniteModeScene creates calls the scene's onTimerTick().
 */
package com.evdeno.CountMoneyMaster.InfiniteMode;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class GameLoopCallback implements ITimerCallback {

	private InfiniteModeScene scene;
	
	GameLoopCallback(InfiniteModeScene scene) {
		this.scene = scene;
	}
	
	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		this.scene.onTimerTick();
	}
}
