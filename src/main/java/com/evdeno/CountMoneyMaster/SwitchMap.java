/*
 * Builds int tables that let switch statements use the trophy and denomination ids as case labels.
 * Slot id - 1 holds that id's case number, and unset slots stay 0, which matches no label. Each
 * store sits in its own try, so a NoSuchFieldError skips only that entry instead of failing class
 * loading. Other errors, such as an index past the table's end, are not caught.
 */
package com.evdeno.CountMoneyMaster;

// Allows us to use a switch statement on our resource ids.
final class SwitchMap {
	/**
	 * Sized from TrophyType's id count; the stores below fill case numbers 1 to 9 for the nine
	 * named trophies.
	 */
	static final int[] trophyIndexMap = new int[TrophyType.getIds().length];
	static {
		try {
			// An id of 0 would index -1 and throw ArrayIndexOutOfBoundsException, which this catch
			// does not handle.
			trophyIndexMap[TrophyType.InfiniteCopper - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.InfiniteSilver - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.InfiniteGold - 1] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.TimeCopper - 1] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.TimeSilver - 1] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.TimeGold - 1] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.CountCopper - 1] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.CountSilver - 1] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			trophyIndexMap[TrophyType.CountGold - 1] = 9;
		} catch (NoSuchFieldError e) {
		}
	}
	
	/**
	 * Sized from Denomination's 23 ids. Each slot receives a number equal to its constant; for
	 * example, slot 12 (EUR_CENT_5 - 1) holds 13.
	 */
	static final int[] denominationIndexMap = new int[Denomination.getIds().length];
	static {
		try {
			denominationIndexMap[Denomination.TWD_1 - 1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.TWD_5 - 1] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.TWD_10 - 1] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.TWD_50 - 1] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.JPY_1 - 1] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.JPY_5 - 1] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.JPY_10 - 1] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.JPY_50 - 1] = 8;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.JPY_100 - 1] = 9;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.JPY_500 - 1] = 10;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_CENT_1 - 1] = 11;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_CENT_2 - 1] = 12;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_CENT_5 - 1] = 13;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_CENT_10 - 1] = 14;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_CENT_20 - 1] = 15;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_CENT_50 - 1] = 16;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_1 - 1] = 17;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.EUR_2 - 1] = 18;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.USD_CENT_1 - 1] = 19;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.USD_CENT_5 - 1] = 20;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.USD_CENT_10 - 1] = 21;
		} catch (NoSuchFieldError e) {
		}
		try {
			denominationIndexMap[Denomination.USD_CENT_25 - 1] = 22;
		} catch (NoSuchFieldError e) {
		}
		try {
			// The last slot, index 22, fills the table exactly.
			denominationIndexMap[Denomination.USD_CENT_50 - 1] = 23;
		} catch (NoSuchFieldError e) {
		}
	}
}
