package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.CountMoneyMaster.GameMode;

/**
 * Posted to the UI thread by onCorrectAnswer.
 */
final class PlaceholderRunnable implements Runnable {

	@SuppressWarnings("unused")
	private CountModeGame owner;

	PlaceholderRunnable(CountModeGame theGame) {
		owner = theGame;
	}
	
	public final void run() {
		@SuppressWarnings("unused")
		int i;
		i = GameMode.countMode;
	}
}
