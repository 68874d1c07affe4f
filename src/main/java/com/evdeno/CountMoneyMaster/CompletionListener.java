/*
 * Single-method callback, onComplete(), taking no arguments and returning nothing.
 */
package com.evdeno.CountMoneyMaster;

public interface CompletionListener {
	public void onComplete(); 
}
