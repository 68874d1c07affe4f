// Stand-in for AndEngine (GLES1 API), written for this project: no GL, renderer or sound output.
package org.anddev.andengine.opengl.texture.region;

/** An image split into columns x rows tiles, with a current tile index. */
public class TiledTextureRegion extends TextureRegion {
    private final int columns;
    private final int rows;
    private int currentTileIndex;

    public TiledTextureRegion(int width, int height, int columns, int rows) {
        super(width, height);
        this.columns = columns;
        this.rows = rows;
    }

    public int getTileWidth() { return getWidth() / columns; }
    public int getTileHeight() { return getHeight() / rows; }
    public int getCurrentTileIndex() { return currentTileIndex; }
    public void setCurrentTileIndex(int index) { currentTileIndex = index; }

    /** A copy with its own tile index. */
    @Override
    public TiledTextureRegion clone() {
        TiledTextureRegion copy = new TiledTextureRegion(getWidth(), getHeight(), columns, rows);
        copy.currentTileIndex = currentTileIndex;
        return copy;
    }
}
