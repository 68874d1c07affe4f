/*
 * Names the trophy tile sheet that Trophy loads by name; the argument is not stored.
 */
package com.evdeno.CountMoneyMaster;

public enum TrophyTexture {
	Trophies(0);
	
	TrophyTexture(int value) {
	}
}
