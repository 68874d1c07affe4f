// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** A box the size of its texture region; it scales about its centre unless told otherwise. */
public class Sprite extends Entity implements Scene.ITouchArea {
    private final float width;
    private final float height;

    public Sprite(float x, float y, TextureRegion region) {
        this(x, y, region.getWidth(), region.getHeight());
    }

    protected Sprite(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
        setScaleCenter(width / 2, height / 2);
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getWidthScaled() { return width * getScaleX(); }
    public float getHeightScaled() { return height * getScaleY(); }

    private float left() { return getSceneX() + scaleCenterX * (1 - getScaleX()); }
    private float top() { return getSceneY() + scaleCenterY * (1 - getScaleY()); }

    @Override
    public boolean contains(float sceneX, float sceneY) {
        float left = left();
        float top = top();
        return sceneX >= left && sceneX <= left + getWidthScaled()
                && sceneY >= top && sceneY <= top + getHeightScaled();
    }

    /** True when the two scaled boxes overlap in scene coordinates. */
    public boolean collidesWith(Sprite other) {
        return left() < other.left() + other.getWidthScaled() && other.left() < left() + getWidthScaled()
                && top() < other.top() + other.getHeightScaled() && other.top() < top() + getHeightScaled();
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }
}
