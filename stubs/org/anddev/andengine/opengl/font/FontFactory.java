// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** Loads the typeface asset (a missing one throws) and wraps it in a Font. */
public class FontFactory {
    private static String assetBasePath = "";

    private FontFactory() {
    }

    /**
     * Unlike AndEngine, which throws unless the path is empty or ends with a slash, this stub
     * accepts any path.
     */
    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Font createFromAsset(Texture texture, Context context, String assetPath, float size,
            boolean antiAlias, int color) {
        return new Font(texture, load(context, assetPath), size, antiAlias, color);
    }

    public static StrokeFont createStrokeFromAsset(Texture texture, Context context, String assetPath,
            float size, boolean antiAlias, int color, float strokeWidth, int strokeColor) {
        return new StrokeFont(texture, load(context, assetPath), size, antiAlias, color, strokeWidth, strokeColor);
    }

    private static Typeface load(Context context, String assetPath) {
        return Typeface.createFromAsset(context.getAssets(), assetBasePath + assetPath);
    }
}
