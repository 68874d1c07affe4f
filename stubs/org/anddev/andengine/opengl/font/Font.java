// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** A font would render glyphs into its texture; here it only exists to be passed around. */
public class Font {
    public Font(Texture texture, Typeface typeface, float size, boolean antiAlias, int color) {
    }
}
