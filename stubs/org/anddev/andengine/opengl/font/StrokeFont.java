// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
    public StrokeFont(Texture texture, Typeface typeface, float size, boolean antiAlias, int color,
            float strokeWidth, int strokeColor) {
        super(texture, typeface, size, antiAlias, color);
    }
}
