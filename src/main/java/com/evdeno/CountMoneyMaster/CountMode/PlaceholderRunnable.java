/*
 * Runnable whose run body is empty; onCorrectAnswer posts it to the UI thread, where it does
 * nothing.
 */
package com.evdeno.CountMoneyMaster.CountMode;

final class PlaceholderRunnable implements Runnable {

	@SuppressWarnings("unused")
	private CountModeGame owner;

	PlaceholderRunnable(CountModeGame theGame) {
		owner = theGame;
	}
	
	public final void run() {
	}
}
