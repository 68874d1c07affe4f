// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture.builder;

public class BlackPawnTextureBuilder implements ITextureBuilder {
    /** The spacing between packed regions is not used, as nothing is packed. */
    public BlackPawnTextureBuilder(int spacing) {
    }
}
