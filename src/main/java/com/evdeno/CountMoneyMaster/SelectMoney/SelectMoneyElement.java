/*
 * Keys for this screen's texture regions; each constant's name() is the cache key.
 */
package com.evdeno.CountMoneyMaster.SelectMoney;

public enum SelectMoneyElement {
	Background,
	Return,
	
	//貨幣面板
	PanelUS,
	PanelEU,
	PanelJP,
	PanelTW;
}
