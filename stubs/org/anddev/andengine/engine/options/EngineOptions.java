// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final Camera camera;

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
            IResolutionPolicy resolutionPolicy, Camera camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        // The resolution policy is dropped; AndEngine's EngineOptions keeps it.
        this.camera = camera;
    }

    public boolean isFullscreen() { return fullscreen; }
    public ScreenOrientation getScreenOrientation() { return screenOrientation; }
    public Camera getCamera() { return camera; }
    /** There is no audio output to set up, so the choice is not kept. */
    public void setNeedsMusic(boolean needsMusic) {
    }

    public void setNeedsSound(boolean needsSound) {
    }
}
