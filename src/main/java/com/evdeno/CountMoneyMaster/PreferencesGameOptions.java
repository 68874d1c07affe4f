package com.evdeno.CountMoneyMaster;

import android.content.Context;

/**
 * Game options, saved under this class's name. A new install starts with sound on.
 */
public final class PreferencesGameOptions extends PreferencesBase {
	public boolean IsSoundOn;

	public PreferencesGameOptions(Context context) {
		super(context, "");
		// Nothing saved yet means the first run, so the defaults are written once.
		if (mContext.getSharedPreferences(PREF, 0).getAll().isEmpty()) {
			SetDefaultValueAndSave();
		}
	}

	@Override
	void SetDefaultValueAndSave() {
		// IsSoundOn would otherwise start as Java's false, so a first run turns it on here.
		IsSoundOn = true;
		SaveToPreferences();
	}
}
