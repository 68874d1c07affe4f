/*
 * Shows a short toast with a congratulation message on the owner's activity; like any Toast, it
 * must run on the UI thread.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import android.widget.Toast;

final class ClearAllToastRunnable implements Runnable {

	private CountModeGame owner;

	ClearAllToastRunnable(CountModeGame theGame) {
		owner = theGame;
	}
	
	public final void run() {
	  Toast.makeText(owner.activity, "Congratulation～You clear all level", Toast.LENGTH_SHORT).show();
	}
}
