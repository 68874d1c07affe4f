/*
 * A Runnable that stores an infinite-mode scene reference; its run body is empty, so running it
 * has no effect.
 */
package com.evdeno.CountMoneyMaster.InfiniteMode;

final class InitRunnable implements Runnable {
	private InfiniteModeScene mode;
	
	InitRunnable(InfiniteModeScene mode) {
		this.mode = mode;
	}
	
	@Override
	public final void run() {
	}

}
