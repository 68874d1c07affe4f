/*
 * Keeps fonts and stroke fonts in two separate key-to-font tables, which the put methods fill.
 * Hashtable rejects a null key or value with NullPointerException.
 */
package com.evdeno.core;

import android.util.Log;

import java.util.Hashtable;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;

/**
 * 字库缓冲
 *
 */
public final class FontCache {
    private Hashtable<String, Font> fonts;
    private Hashtable<String, StrokeFont> strokeFonts;

    public FontCache() {
        super();
        this.fonts = new Hashtable<>();
        this.strokeFonts = new Hashtable<>();
    }

    /**
     * A missing key is logged under the Debug tag and then thrown as IllegalArgumentException, so
     * callers never get null back.
     */
    public Font getFont(String key) {
        if (this.fonts.get(key) == null) {
            Log.e("Debug", "font == null; key:" + key);
            throw new IllegalArgumentException("key:" + key);
        }
        return this.fonts.get(key);
    }

    /**
     * Putting an existing key replaces the earlier font without warning.
     */
    public void putFont(String key, Font font) {
        this.fonts.put(key, font);
    }

    public void putStrokeFont(String key, StrokeFont font) {
        this.strokeFonts.put(key, font);
    }
}
