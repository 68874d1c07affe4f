/*
 * Repeating 0.1 second timer callback registered by CountModeGame; while running is true, each
 * tick advances the result dialog, trophy dialog, game-over text and level-clear text, in that
 * order.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class CountModeTickCallback implements ITimerCallback {

	private CountModeGame owner;
	
	CountModeTickCallback(CountModeGame theGame) {
		owner = theGame;
	}
	
	//Timer for animation
	public final void onTimePassed(final TimerHandler pTimerHandler) {
	  	if (owner.running) {
		  	owner.resultDialog.update();
		  	owner.trophyDialog.update();
			owner.gameOverText.update();
			owner.levelClearText.update();
	  	}
	}
}
