// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/** Root entity with one plain Entity layer per index; routes touches to its touch areas. */
public class Scene extends Entity {
    public interface ITouchArea {
        boolean contains(float sceneX, float sceneY);
        boolean onAreaTouched(TouchEvent event, float localX, float localY);
    }

    private final List<ITouchArea> touchAreas = new ArrayList<>();
    private boolean touchAreaBindingEnabled;
    private ITouchArea boundArea;

    public Scene(int layerCount) {
        for (int i = 0; i < layerCount; i++) attachChild(new Entity());
    }

    public void registerTouchArea(ITouchArea area) {
        touchAreas.add(area);
    }

    public boolean unregisterTouchArea(ITouchArea area) {
        return touchAreas.remove(area);
    }

    public void setTouchAreaBindingEnabled(boolean enabled) {
        touchAreaBindingEnabled = enabled;
        if (!enabled) boundArea = null;
    }

    /**
     * Offers the touch to the areas containing it, first registered first, until one returns true.
     * With binding on, the area that took ACTION_DOWN gets the rest of the gesture until ACTION_UP.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        int action = event.getAction();
        if (action == TouchEvent.ACTION_DOWN) {
            boundArea = null;
        } else if (boundArea != null) {
            ITouchArea area = boundArea;
            if (action == TouchEvent.ACTION_UP) boundArea = null;
            return deliver(area, event);
        }
        for (ITouchArea area : new ArrayList<>(touchAreas)) {
            if (area.contains(event.getX(), event.getY()) && deliver(area, event)) {
                if (touchAreaBindingEnabled && action == TouchEvent.ACTION_DOWN) boundArea = area;
                return true;
            }
        }
        return false;
    }

    /** Local coordinates are relative to the area's unscaled position in the scene. */
    private static boolean deliver(ITouchArea area, TouchEvent event) {
        float x = event.getX();
        float y = event.getY();
        // AndEngine converts through the area's inverse transform, scale included; here only the
        // position is subtracted.
        if (area instanceof Entity) {
            x -= ((Entity) area).getSceneX();
            y -= ((Entity) area).getSceneY();
        }
        return area.onAreaTouched(event, x, y);
    }
}
