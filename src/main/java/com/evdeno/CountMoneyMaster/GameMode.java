/*
 * Integer ids for the three game modes, compared against game.gameMode.
 */
package com.evdeno.CountMoneyMaster;

public final class GameMode {
	public static final int infiniteMode = 1;
	public static final int timeMode = 2;
	public static final int countMode = 3;
	
	private static final int[] modeIds = { GameMode.infiniteMode, GameMode.timeMode, GameMode.countMode };
	
	protected GameMode() {
	}
}
