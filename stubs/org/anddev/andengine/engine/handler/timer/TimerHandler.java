// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Calls back after the given seconds: once, or every period when autoReset. */
public class TimerHandler implements IUpdateHandler {
    /** Float sums of frame times fall just short (5 x 0.02f < 0.1f); this tolerance absorbs that. */
    private static final float EPSILON = 1e-4f;

    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float secondsPassed;
    private boolean fired;

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        this.timerSeconds = timerSeconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        // A one-shot timer stays fired; this stub has no reset() to rearm it, unlike AndEngine's.
        if (fired) return;
        secondsPassed += secondsElapsed;
        if (secondsPassed + EPSILON >= timerSeconds) {
            if (autoReset) secondsPassed -= timerSeconds;
            else fired = true;
            callback.onTimePassed(this);
        }
    }
}
