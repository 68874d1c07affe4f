package com.evdeno.CountMoneyMaster;

/**
 * Callback with no arguments for a triggered action.
 */
public interface ActionListener {
	/**
	 * Called when an action is performed.
	 */
	public void onAction();
}
