package com.evdeno.CountMoneyMaster;

/**
 * Currency regions; getCurrencyCode returns the matching code, with USD for US and for null.
 */
public enum Region {
	US, JP, EU, TW;
	
	public static String getCurrencyCode(Region region) {
		return region == TW ? "TWD" : region == JP ? "JPY" : region == EU ? "EUR" : "USD";
	}
}
