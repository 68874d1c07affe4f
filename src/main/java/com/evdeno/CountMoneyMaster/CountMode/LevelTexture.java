/*
 * Key for the tiled level rectangle; the constructor ignores its index.
 */
package com.evdeno.CountMoneyMaster.CountMode;

public enum LevelTexture {
	aLevelRect(0);

	LevelTexture(int index) {}
}
