// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

/** Makes regions sized from image assets; only the image bounds are decoded. */
public class TextureRegionFactory {
    private static String assetBasePath = "";

    private TextureRegionFactory() {
    }

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    /**
     * The texture argument is ignored and only the image bounds are read, so nothing is added to
     * the texture; AndEngine places the image's pixels in it.
     */
    public static TextureRegion createFromAsset(Texture texture, Context context, String assetPath) {
        BitmapFactory.Options bounds = readBounds(context, assetPath);
        return new TextureRegion(bounds.outWidth, bounds.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(Texture texture, Context context, String assetPath,
            int columns, int rows) {
        BitmapFactory.Options bounds = readBounds(context, assetPath);
        return new TiledTextureRegion(bounds.outWidth, bounds.outHeight, columns, rows);
    }

    private static BitmapFactory.Options readBounds(Context context, String assetPath) {
        String path = assetBasePath + assetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot open texture asset: " + path, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Cannot decode texture asset: " + path);
        }
        return options;
    }
}
