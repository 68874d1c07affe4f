/*
 * Defines 23 coin ids, numbered 1 to 23 in region blocks (TWD, JPY, EUR, USD), with static lookups
 * on them. pickRandom draws an id from one region's block. getAmount, getWeight and getGroup
 * switch on SwitchMap.denominationIndexMap[id - 1], which holds each id's own value, so their case
 * labels match the ids. An id outside 1..23 makes these lookups throw
 * ArrayIndexOutOfBoundsException.
 */
package com.evdeno.CountMoneyMaster;

import java.math.BigDecimal;
import java.util.Random;

public final class Denomination {
	
	public static final int TWD_1 = 1;
	public static final int TWD_5 = 2;
	public static final int TWD_10 = 3;
	public static final int TWD_50 = 4;
	public static final int JPY_1 = 5;
	public static final int JPY_5 = 6;
	public static final int JPY_10 = 7;
	public static final int JPY_50 = 8;
	public static final int JPY_100 = 9;
	public static final int JPY_500 = 10;
	public static final int EUR_CENT_1 = 11;
	public static final int EUR_CENT_2 = 12;
	public static final int EUR_CENT_5 = 13;
	public static final int EUR_CENT_10 = 14;
	public static final int EUR_CENT_20 = 15;
	public static final int EUR_CENT_50 = 16;
	public static final int EUR_1 = 17;
	public static final int EUR_2 = 18;
	public static final int USD_CENT_1 = 19;
	public static final int USD_CENT_5 = 20;
	public static final int USD_CENT_10 = 21;
	public static final int USD_CENT_25 = 22;
	public static final int USD_CENT_50 = 23;
	
	/**
	 * Each id appears once; SwitchMap sizes its lookup table from this length.
	 */
	private static final int[] ids = { TWD_1, TWD_5, TWD_10, TWD_50, JPY_1, JPY_5, JPY_10, JPY_50, JPY_100, JPY_500, EUR_CENT_1, EUR_CENT_2, EUR_CENT_5, EUR_CENT_10, EUR_CENT_20, EUR_CENT_50, EUR_1, EUR_2, USD_CENT_1, USD_CENT_5, USD_CENT_10, USD_CENT_25, USD_CENT_50 };
	/**
	 * Returns a copy, so callers cannot change the shared table.
	 */
	public static final int[] getIds() { return ids.clone(); }
	
	protected Denomination() {
	}
	
	public final static int pickRandom(Region region, Random random) {
		// Index blocks: TW 0–3, JP 4–9, EU 10–17, and anything else (US) 18–22, each drawn
		// uniformly.
		int index = -1;
		if (region == Region.TW) {
			index = random.nextInt(4);
		} else if (region == Region.JP) {
			index = 4 + random.nextInt(6);
		} else if (region == Region.EU) {
			index = 10 + random.nextInt(8);
		} else {
			index = 18 + random.nextInt(5);
		}
		
		// Finds the id where id - 1 == index, which is index + 1. For example, JP with nextInt 2
		// gives index 6 and returns 7 (JPY_10). Every pass clones the array twice through getIds.
		// Indices stay within 0..22, so a match is always found and 0 is not reached.
		for (int i = 0; i < getIds().length; i++) {
			int id = getIds()[i];
			if (id - 1 == index)
				return id;
		}
		
		return 0;
	}
	
	public final static BigDecimal getAmount(int denomination) {
		// Amounts are built from strings so cent values stay exact; "0.10" keeps scale 2, unlike
		// "1". An id with no matching case returns 0.
		BigDecimal result = new BigDecimal("0");
		
		switch (SwitchMap.denominationIndexMap[denomination - 1]) {
		case TWD_1: result = new BigDecimal("1"); break;
		case TWD_5: result = new BigDecimal("5"); break;
		case TWD_10: result = new BigDecimal("10"); break;
		case TWD_50: result = new BigDecimal("50"); break;
		case JPY_1: result = new BigDecimal("1"); break;
		case JPY_5: result = new BigDecimal("5"); break;
		case JPY_10: result = new BigDecimal("10"); break;
		case JPY_50: result = new BigDecimal("50"); break;
		case JPY_100: result = new BigDecimal("100"); break;
		case JPY_500: result = new BigDecimal("500"); break;
		case EUR_CENT_1: result = new BigDecimal("0.01"); break;
		case EUR_CENT_2: result = new BigDecimal("0.02"); break;
		case EUR_CENT_5: result = new BigDecimal("0.05"); break;
		case EUR_CENT_10: result = new BigDecimal("0.10"); break;
		case EUR_CENT_20: result = new BigDecimal("0.20"); break;
		case EUR_CENT_50: result = new BigDecimal("0.50"); break;
		case EUR_1: result = new BigDecimal("1"); break;
		case EUR_2: result = new BigDecimal("2"); break;
		case USD_CENT_1: result = new BigDecimal("0.01"); break;
		case USD_CENT_5: result = new BigDecimal("0.05"); break;
		case USD_CENT_10: result = new BigDecimal("0.10"); break;
		case USD_CENT_25: result = new BigDecimal("0.25"); break;
		case USD_CENT_50: result = new BigDecimal("0.50"); break;
		}
		
		return result;
	}
	
	public final static float getWeight(int id) {
		// The four ids with no case (TWD_50, JPY_500, EUR_2, USD_CENT_50) keep a weight of 1.
		float value = 1f;

		switch (SwitchMap.denominationIndexMap[id - 1]) {
		case TWD_1: value = 0.71428573f; break;
		case TWD_5: value = 0.78571427f; break;
		case TWD_10: value = 0.9285714f; break;
		case JPY_1: value = 0.754717f; break;
		case JPY_5: value = 0.8301887f; break;
		case JPY_10: value = 0.8867925f; break;
		case JPY_50: value = 0.7924528f; break;
		case JPY_100: value = 0.85283023f; break;
		case EUR_CENT_1: value = 0.58633095f; break;
		case EUR_CENT_2: value = 0.676259f; break;
		case EUR_CENT_5: value = 0.7661871f; break;
		case EUR_CENT_10: value = 0.7122302f; break;
		case EUR_CENT_20: value = 0.8021583f; break;
		case EUR_CENT_50: value = 0.87410074f; break;
		case EUR_1: value = 0.8381295f; break;
		case USD_CENT_1: value = 0.624183f; break;
		case USD_CENT_5: value = 0.6928105f; break;
		case USD_CENT_10: value = 0.5852941f; break;
		case USD_CENT_25: value = 0.7941176f; break;
		}
		
		return value;
	}

	// Position of the coin within its region's set, starting at 0.
	public final static int getGroup(int id) {
		// The first coin of each region has no case and stays 0; for example, EUR_CENT_20 (15)
		// gives 4.
		int value = 0;
		
		switch (SwitchMap.denominationIndexMap[id - 1]) {
		case TWD_5: value = 1; break;
		case TWD_10: value = 2; break;
		case TWD_50: value = 3; break;
		case JPY_5: value = 1; break;
		case JPY_10: value = 2; break;
		case JPY_50: value = 3; break;
		case JPY_100: value = 4; break;
		case JPY_500: value = 5; break;
		case EUR_CENT_2: value = 1; break;
		case EUR_CENT_5: value = 2; break;
		case EUR_CENT_10: value = 3; break;
		case EUR_CENT_20: value = 4; break;
		case EUR_CENT_50: value = 5; break;
		case EUR_1: value = 6; break;
		case EUR_2: value = 7; break;
		case USD_CENT_5: value = 1; break;
		case USD_CENT_10: value = 2; break;
		case USD_CENT_25: value = 3; break;
		case USD_CENT_50: value = 4; break;
		}
		
		return value;
	}
}
