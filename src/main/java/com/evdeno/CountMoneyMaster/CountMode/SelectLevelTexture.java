/*
 * Names of level selection images, used as texture cache keys.
 */
package com.evdeno.CountMoneyMaster.CountMode;

public enum SelectLevelTexture {
	SelectLevelTable,
	Return;
}
