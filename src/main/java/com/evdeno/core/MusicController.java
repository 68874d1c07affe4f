/*
 * Controls one background music track through static state that every instance shares. setMusic
 * and setPlayEnabled set the track and the flag that resume checks, and pause stops the track.
 * release drops the reference, so later resume and pause calls do nothing. An instance only holds
 * an activity, which it uses to show alert dialogs.
 */
package com.evdeno.core;

import android.app.Activity;
import android.app.AlertDialog;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.util.Debug;

/**
 * 背景音乐控制
 *
 */
public class MusicController {

    private Activity activity;
    static boolean playEnabled;
    static Music music;

    public MusicController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Plays only when a track is set, playing is enabled and the track is not already playing. Any
     * exception is logged, not thrown.
     */
    public static void resume() {
        try {
            if (music != null && playEnabled && !music.isPlaying()) {
                music.play();
            }
        } catch (Exception e) {
            Debug.e(e.getMessage());
        }
    }

    public static void setMusic(Music music) {
        MusicController.music = music;
    }

    public static void setPlayEnabled(boolean playEnabled) {
        MusicController.playEnabled = playEnabled;
    }

    public static void pause() {

        try {
            if (music != null && music.isPlaying())
                music.pause();
        } catch (Exception e) {
            Debug.e(e.getMessage());
        }
    }

    public static void release() {
        music = null;
    }

    /**
     * Shows a dialog on the constructor's activity. Its single OK button has no listener, so
     * pressing it just closes the dialog.
     */
    public final void showDialog(String title, String msg) {
        new AlertDialog.Builder(this.activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", null).show();
    }
}
