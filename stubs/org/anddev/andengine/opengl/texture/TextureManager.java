// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
    /** Would upload the textures to GL; nothing to do. */
    public void loadTextures(Texture... textures) {
    }
}
