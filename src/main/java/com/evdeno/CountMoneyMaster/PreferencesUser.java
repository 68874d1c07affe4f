package com.evdeno.CountMoneyMaster;

import android.content.Context;

/**
 * The player's records and trophies, saved under this class's name. A new install starts with
 * count-mode level 1 open and no trophy.
 */
public final class PreferencesUser extends PreferencesBase {
	/**
	 * The most bills thrown in one infinite-mode game; a lower game leaves it unchanged.
	 */
	public int InfiniteModeBestTouchUp;
	public int TimeModeBestTouchUp;
	public int CountModeBestLevel;

	public boolean IsGotInfiniteCopper;
	public boolean IsGotInfiniteSilver;
	public boolean IsGotInfiniteGold;
	public boolean IsGotTimeCopper;
	public boolean IsGotTimeSilver;
	public boolean IsGotTimeGold;
	public boolean IsGotCountCopper;
	public boolean IsGotCountSilver;
	public boolean IsGotCountGold;

	public PreferencesUser(Context context) {
		super(context, "");
		// Nothing saved yet means the first run, so the defaults are written once.
		if (mContext.getSharedPreferences(PREF, 0).getAll().isEmpty()) {
			SetDefaultValueAndSave();
		}
	}

	@Override
	void SetDefaultValueAndSave() {
		// Level 1 is open from the start. The records stay 0 and the trophy flags stay false,
		// Java's defaults.
		CountModeBestLevel = 1;
		SaveToPreferences();
	}
}
