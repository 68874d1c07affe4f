package com.evdeno.CountMoneyMaster;

/**
 * Lists the screen texture keys: background, clock, return and flash dialog.
 */
public enum ScreenTexture {
	Background, Clock, Return, FlashDialog
}
