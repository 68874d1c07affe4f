package com.evdeno.CountMoneyMaster.TimeMode;

final class ResultDelayTask implements Runnable {
	private TimeModeScene scene;
	
	ResultDelayTask(TimeModeScene scene) {
		this.scene = scene;
	}
	
	@Override
	public final void run() {
		// nothing left to do once the result dialog is shown
	}
}
