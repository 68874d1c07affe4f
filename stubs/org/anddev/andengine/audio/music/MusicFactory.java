// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Checks that the music asset opens (a missing one throws IOException), then returns a Music. */
public class MusicFactory {
    private static String assetBasePath = "";

    private MusicFactory() {
    }

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
            throws IOException {
        // Only checks that the asset opens; no media player is built or registered with the
        // manager.
        context.getAssets().open(assetBasePath + assetPath).close();
        return new Music();
    }
}
