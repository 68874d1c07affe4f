// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Checks that the sound asset opens (a missing one throws IOException), then returns a Sound. */
public class SoundFactory {
    private static String assetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath)
            throws IOException {
        // Only checks that the asset opens; nothing is loaded into a SoundPool.
        context.getAssets().open(assetBasePath + assetPath).close();
        return new Sound(assetBasePath + assetPath);
    }
}
