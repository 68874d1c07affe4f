// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final Camera camera;
    private boolean needsMusic;
    private boolean needsSound;

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
            IResolutionPolicy resolutionPolicy, Camera camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        this.camera = camera;
    }

    public boolean isFullscreen() { return fullscreen; }
    public ScreenOrientation getScreenOrientation() { return screenOrientation; }
    public Camera getCamera() { return camera; }
    public boolean needsMusic() { return needsMusic; }
    public boolean needsSound() { return needsSound; }

    public EngineOptions setNeedsMusic(boolean needsMusic) {
        this.needsMusic = needsMusic;
        return this;
    }

    public EngineOptions setNeedsSound(boolean needsSound) {
        this.needsSound = needsSound;
        return this;
    }
}
