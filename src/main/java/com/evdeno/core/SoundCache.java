/*
 * Keeps sound effects and music tracks in two separate key-based tables. The put methods store
 * entries and the get methods return them by key. Both getters log a missing key under the Debug
 * tag and throw IllegalArgumentException instead of returning null.
 */
package com.evdeno.core;

import android.util.Log;

import java.util.Hashtable;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

/**
 * 音效缓冲
 *
 */
public final class SoundCache {
    private Hashtable<String, Sound> sounds;
    private Hashtable<String, Music> musics;

    public SoundCache() {
        super();
        this.sounds = new Hashtable<>();
        this.musics = new Hashtable<>();
    }

    public Sound getSound(String key) {
        if (this.sounds.get(key) == null) {
            Log.e("Debug", "sound == null; key:" + key);
            throw new IllegalArgumentException("key:" + key);
        }
        return this.sounds.get(key);
    }

    /**
     * Putting an existing key replaces the earlier track silently; putSound behaves the same way.
     */
    public void putMusic(String key, Music music) {
        this.musics.put(key, music);
    }

    public void putSound(String key, Sound sound) {
        this.sounds.put(key, sound);
    }

    public Music getMusic(String key) {
        Music music = this.musics.get(key);
        if (music == null) {
            Log.e("Debug", "music == null; key:" + key);
            throw new IllegalArgumentException("key:" + key);
        }
        return music;
    }
}
