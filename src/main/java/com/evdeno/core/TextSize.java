/*
 * Named text size choices: six constants, carrying no values or behaviour.
 */
package com.evdeno.core;

/**
 * 文本尺寸
 *
 */
public enum TextSize {

    Small, Medium, Big, LED_Medium, Nomal_Small, Nomal_Medium;
}
