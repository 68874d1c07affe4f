// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite one tile in size; the shown tile is kept on its TiledTextureRegion. */
public class AnimatedSprite extends Sprite {
    private final TiledTextureRegion region;

    public AnimatedSprite(float x, float y, TiledTextureRegion region) {
        super(x, y, region.getTileWidth(), region.getTileHeight());
        this.region = region;
    }

    public int getCurrentTileIndex() { return region.getCurrentTileIndex(); }
    public void setCurrentTileIndex(int index) { region.setCurrentTileIndex(index); }
}
