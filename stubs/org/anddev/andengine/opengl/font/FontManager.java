// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.font;

public class FontManager {
    /** Would render the fonts' glyphs to GL; nothing to do. */
    public void loadFonts(Font... fonts) {
    }
}
