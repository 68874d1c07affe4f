/*
 * Holds plain and tiled texture regions in two key-based tables for lookup by key. Both getters
 * log an unknown key under the Debug tag and throw IllegalArgumentException rather than return
 * null.
 */
package com.evdeno.core;

import android.util.Log;

import java.util.Hashtable;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 纹理缓冲
 *
 */
public final class TextureCache {
    private Hashtable<String, TextureRegion> regions;
    private Hashtable<String, TiledTextureRegion> tiledRegions;

    public TextureCache() {
        super();
        this.regions = new Hashtable<>();
        this.tiledRegions = new Hashtable<>();
    }


    public TextureRegion getRegion(String key) {
        TextureRegion region = this.regions.get(key);
        if (region == null) {
            Log.e("Debug", "region == null; key:" + key);
            throw new IllegalArgumentException("key:" + key);
        }
        return region;
    }


    /**
     * Reusing a key is logged as an error, but the new region still replaces the old one.
     */
    public void putRegion(String key, TextureRegion region) {
        if (this.regions.containsKey(key)) {
            Log.e("Debug", "containsKey(key) == true; key:" + key);
        }
        this.regions.put(key, region);
    }

    /**
     * Unlike putRegion, this replaces a duplicate key here without logging.
     */
    public void putTiledRegion(String key, TiledTextureRegion tiledRegion) {
        this.tiledRegions.put(key, tiledRegion);
    }

    public TiledTextureRegion getTiledRegion(String key) {
        TiledTextureRegion tiled = this.tiledRegions.get(key);
        if (tiled == null) {
            Log.e("Debug", "tiled == null; key:" + key);
            throw new IllegalArgumentException("key:" + key);
        }
        // Each call returns a fresh clone() result, so the cached instance itself is never handed
        // out to callers.
        return tiled.clone();
    }
}
