// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture;

/** A texture atlas; nothing is uploaded, so the size and options are not kept. */
public class Texture {
    public Texture(int width, int height, TextureOptions options) {
    }
}
