package com.evdeno.CountMoneyMaster;

import com.evdeno.core.FontCache;
import com.evdeno.core.MusicController;
import com.evdeno.core.SoundCache;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Base of the three game scenes: what they share, and the sound effects and music, which play
 * only while sound is on in the game options.
 */
public abstract class GameScene {
	public BaseGameActivity activity;
	public Scene scene;
	public TextureCache textures;
	public FontCache fonts;
	public SoundCache sounds;
	/** The region being played; it also gives the result's currency code. */
	public Region country;
	/** The GameMode id of this scene. */
	public int gameMode;
	public PreferencesGameOptions gameOptions;
	public PreferencesUser userPrefs;
	public ResultDialog resultDialog;
	public TrophyDialog trophyDialog;
	public boolean inputEnabled = true;

	private Sound paperSound;
	private Sound correctSound;
	private Sound wrongSound;

	/**
	 * Takes the effects and the background music from sounds; the music plays as the
	 * options say.
	 */
	public final void loadSounds() {
		paperSound = sounds.getSound(SoundEffect.Paper.name());
		correctSound = sounds.getSound(SoundEffect.Correct.name());
		wrongSound = sounds.getSound(SoundEffect.Wrong.name());
		// The screen's own track takes over from the one playing before.
		MusicController.pause();
		MusicController.setMusic(sounds.getMusic(Backdrop.Background.name()));
		// Enabled is set before resume, so resume sees the current option.
		MusicController.setPlayEnabled(gameOptions.IsSoundOn);
		MusicController.resume();
	}

	public final void playPaper() {
		play(paperSound);
	}

	public final void playCorrect() {
		play(correctSound);
	}

	public final void playWrong() {
		play(wrongSound);
	}

	protected final void play(Sound sound) {
		// The option is read on every play, so a change takes effect at the next sound.
		if (gameOptions.IsSoundOn) {
			sound.play();
		}
	}
}
