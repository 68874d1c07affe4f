// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;

public class BuildableTexture extends Texture {
    public BuildableTexture(int width, int height, TextureOptions options) {
        super(width, height, options);
    }

    /** Would pack the regions into the atlas; there are no pixels to pack. */
    public void build(ITextureBuilder builder) throws ITextureBuilder.TextureSourcePackingException {
    }
}
