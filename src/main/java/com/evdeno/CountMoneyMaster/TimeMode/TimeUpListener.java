/*
 * Callback that fires once the "TIME UP" label has finished growing.
 */
package com.evdeno.CountMoneyMaster.TimeMode;

public interface TimeUpListener {
	public void onTimeUp();
}
