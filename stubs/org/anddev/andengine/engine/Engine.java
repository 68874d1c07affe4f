// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Runs the update loop on the main looper every 20 ms while started. */
public class Engine {
    private static final long TICK_MILLIS = 20;

    private final EngineOptions options;
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    /**
     * Frames run on the main looper every 20 ms here, unlike AndEngine, whose engine updates on
     * its own thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastTickMillis) / 1000f;
            lastTickMillis = now;
            handler.postDelayed(this, TICK_MILLIS);
            onUpdate(seconds);
        }
    };
    private Scene scene;
    private boolean running;
    private long lastTickMillis;

    public Engine(EngineOptions options) {
        this.options = options;
    }

    public EngineOptions getEngineOptions() { return options; }
    public Camera getCamera() { return options.getCamera(); }
    public TextureManager getTextureManager() { return textureManager; }
    public FontManager getFontManager() { return fontManager; }
    public SoundManager getSoundManager() { return soundManager; }
    public MusicManager getMusicManager() { return musicManager; }
    public Scene getScene() { return scene; }

    public void onLoadComplete(Scene scene) {
        this.scene = scene;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void start() {
        if (running) return;
        running = true;
        lastTickMillis = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** One frame: the engine's update handlers, then the scene. */
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler h : new ArrayList<>(updateHandlers)) h.onUpdate(secondsElapsed);
        if (scene != null) scene.onUpdate(secondsElapsed);
    }

    /** Called by RenderSurfaceView with a touch in camera coordinates. */
    public boolean onTouchEvent(TouchEvent event) {
        return scene != null && scene.onSceneTouchEvent(event);
    }
}
