/*
 * Three size grades, Small, Medium and Big, with ordinals 0 to 2.
 */
package com.evdeno.core;

public enum SizeLevel {

    Small, Medium, Big;
}
