/*
 * Names of play screen images, used as texture cache keys through name().
 */
package com.evdeno.CountMoneyMaster.CountMode;

public enum GameTexture {
	Background,Heart,Return,Bag,Reset,BlankGray,O,X;
}
