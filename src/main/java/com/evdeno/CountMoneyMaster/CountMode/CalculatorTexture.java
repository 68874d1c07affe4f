/*
 * Names of calculator images, used as texture cache keys through name().
 */
package com.evdeno.CountMoneyMaster.CountMode;

public enum CalculatorTexture {
	SmallCalculator,
	Body,
	A0,A1,A2,A3,A4,A5,A6,A7,A8,A9,
	Point,Back,Clear,Enter;
}
