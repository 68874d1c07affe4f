// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float width;
    private final float height;

    /**
     * x and y are dropped; AndEngine's Camera keeps them as its minimum bounds.
     */
    public Camera(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
