/*
 * Names the single backdrop layer; the int argument is not stored.
 */
package com.evdeno.CountMoneyMaster;

public enum Backdrop {
	Background(0);
	
	Backdrop(int value) {
	}
}
