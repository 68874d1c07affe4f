/*
 * Shows a long toast with the coin field's total as the correct amount; onWrongAnswer posts it
 * through runOnUiThread once no lives remain.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import android.widget.Toast;

import java.math.BigDecimal;

final class AnswerToastRunnable implements Runnable {
	
	private CountModeGame owner;

	AnswerToastRunnable(CountModeGame theGame) {
		owner = theGame;
	}
	
	public final void run() {
		BigDecimal answer = owner.coinField.total();
		Toast.makeText(owner.activity, "the answer is " + answer.toString(), Toast.LENGTH_LONG).show(); 
	}
}
