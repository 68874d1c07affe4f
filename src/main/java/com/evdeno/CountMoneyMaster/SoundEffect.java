package com.evdeno.CountMoneyMaster;

/**
 * Lists the game's sound effect keys, one constant per sound.
 */
public enum SoundEffect {
	Paper, Correct, Wrong, MoneyInBag, CashReg2
}
