package com.evdeno.core;

/**
 * 場景圖層
 *
 * One scene layer per constant, drawn in ordinal order. The ints name the same layers for
 * getChild; the coin layer must stay at 2 and the popup and score layers at 3 and 4.
 */
public enum LayerIndex {
    Background, Items, Sprites, Buttons, Hud, Overlay;

    public static final int BACKGROUND = 0;
    public static final int ITEMS = 1;
    public static final int SPRITES = 2;
    /**
     * PANEL shares layer 2 with SPRITES, and FOREGROUND shares layer 3 with BUTTON.
     */
    public static final int PANEL = 2;
    public static final int BUTTON = 3;
    public static final int FOREGROUND = 3;
    public static final int HUD = 4;
    public static final int TEXT = 5;

    /**
     * Its length sizes each scene, one layer per constant.
     */
    public static LayerIndex[] layers() {
        return values();
    }
}
