/*
 * A runnable posted to the UI thread that calls the scene's activity callback at time up.
 */
package com.evdeno.CountMoneyMaster.TimeMode;

final class ShowTimeUpTask implements Runnable {
	private TimeModeScene scene;
	
	ShowTimeUpTask(TimeModeScene scene) {
		this.scene = scene;
	}
	
	@Override
	public final void run() {
		this.scene.listener.run();
	}
}
