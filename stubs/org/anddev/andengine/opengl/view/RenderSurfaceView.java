// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

/** A plain view that turns touches into camera-space TouchEvents for the engine. */
public class RenderSurfaceView extends View {
    private Engine engine;

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public void setRenderer(Engine engine) {
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
            case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
            case MotionEvent.ACTION_UP:
            // A cancel is passed on as an up here, while AndEngine's TouchEvent keeps a separate
            // cancel action.
            case MotionEvent.ACTION_CANCEL: action = TouchEvent.ACTION_UP; break;
            default: return true;
        }
        float x = event.getX();
        float y = event.getY();
        Camera camera = engine.getCamera();
        if (getWidth() != 0 && getHeight() != 0) {
            x = x * camera.getWidth() / getWidth();
            y = y * camera.getHeight() / getHeight();
        }
        engine.onTouchEvent(new TouchEvent(x, y, action));
        return true;
    }
}
