// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture.region;

/** The pixel size of an image loaded into a texture. */
public class TextureRegion {
    private final int width;
    private final int height;

    public TextureRegion(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    @Override
    public TextureRegion clone() {
        return new TextureRegion(width, height);
    }
}
