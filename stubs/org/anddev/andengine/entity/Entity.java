// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Base of the scene tree: position (relative to the parent), scale, colour, children, updates. */
public class Entity {
    private float x;
    private float y;
    private float scaleX = 1;
    private float scaleY = 1;
    protected float scaleCenterX;
    protected float scaleCenterY;
    private float red = 1;
    private float green = 1;
    private float blue = 1;
    private float alpha = 1;
    private boolean visible = true;
    private int zIndex;
    private Entity parent;
    private final List<Entity> children = new ArrayList<>();
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Position in scene coordinates: the sum of this and every parent's position. */
    public float getSceneX() { return parent == null ? x : parent.getSceneX() + x; }
    /**
     * Parent scale is not applied here, unlike AndEngine's scene-coordinate conversion.
     */
    public float getSceneY() { return parent == null ? y : parent.getSceneY() + y; }

    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScaleCenter(float centerX, float centerY) {
        scaleCenterX = centerX;
        scaleCenterY = centerY;
    }

    public void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public int getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public Entity getChild(int index) { return children.get(index); }
    public int getChildCount() { return children.size(); }

    public void attachChild(Entity child) {
        child.parent = this;
        children.add(child);
    }

    /** Stable sort by z-index, lowest first. */
    public void sortChildren() {
        children.sort(Comparator.comparingInt(Entity::getZIndex));
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        updateHandlers.add(handler);
    }

    /** Runs this entity's update handlers, then updates the children (over copies of both lists). */
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler h : new ArrayList<>(updateHandlers)) h.onUpdate(secondsElapsed);
        for (Entity child : new ArrayList<>(children)) child.onUpdate(secondsElapsed);
    }
}
