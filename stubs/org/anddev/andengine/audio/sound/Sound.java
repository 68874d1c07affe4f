// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.audio.sound;

import android.util.Log;

/** Plays silently; each play is logged under the tag "Sound" with the asset's path. */
public class Sound {
    private final String assetPath;

    Sound(String assetPath) {
        this.assetPath = assetPath;
    }

    public void play() {
        // Logs the path instead of playing through a SoundPool.
        Log.i("Sound", assetPath);
    }
}
