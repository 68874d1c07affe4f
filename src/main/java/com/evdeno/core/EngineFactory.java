/*
 * Builds an AndEngine Engine in portrait mode. It picks a target aspect ratio from the size of the
 * device's default display. The activity passed to the constructor supplies the window manager.
 * createEngine stores the camera it creates in a field before it returns the engine.
 */
package com.evdeno.core;

import android.app.Activity;
import android.view.Display;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * 游戏引擎
 *
 */
public final class EngineFactory {
    private Activity activity;
    private Camera camera;

    public EngineFactory(Activity activity) {
        super();
        this.activity = activity;
    }


    public final Engine createEngine(boolean needsSound) {
        float screenWidth, screenHeight;

        final Display display = this.activity.getWindowManager()
                .getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Only a 240 by 320 display, in either orientation, takes the 320x480 ratio. Every other
        // display size falls through to 480x800.
        if ((width == 320 && height == 240) ||
                (width == 240 && height == 320)) {
            screenWidth = 320;
            screenHeight = 480;
        } else {
            screenWidth = 480;
            screenHeight = 800;
        }
        // Example: 320/480 gives about 0.667 and 480/800 gives 0.6. RatioResolutionPolicy keeps
        // the view at this width-to-height ratio.
        float ratio = screenWidth / screenHeight;
        // The camera always spans 480 by 800 world units, whichever ratio was chosen above.
        this.camera = new Camera(0, 0, 480, 800);
        EngineOptions options = new EngineOptions(true,
                ScreenOrientation.PORTRAIT,
                new RatioResolutionPolicy(ratio), this.camera);
        options.setNeedsMusic(true);
        options.setNeedsSound(true);
        return new Engine(options);
    }
}
