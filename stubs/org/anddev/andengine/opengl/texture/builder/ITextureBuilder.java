// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture.builder;

public interface ITextureBuilder {
    class TextureSourcePackingException extends Exception {
        private static final long serialVersionUID = 1L;
    }
}
