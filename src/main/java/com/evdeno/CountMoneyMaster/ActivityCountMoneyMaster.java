/*
 * Runs the main menu. AndEngine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order, so the options, texture regions and sounds exist before the scene
 * reads them. The scene draws a full-screen background and eight touchable controls on the button
 * layer. The package-level fields (activity, gameOptions, cashRegSound, skipPause, soundToggle)
 * are read or set by those controls. When a control sets skipPause, the next onPause leaves the
 * music playing, and onResume clears the flag again.
 */
package com.evdeno.CountMoneyMaster;

import com.evdeno.core.EngineFactory;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.MusicController;
import com.evdeno.core.TextureCache;

import java.io.IOException;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder.TextureSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Main menu, the launcher: the three game modes, the trophy room, more apps, the click and sound
 * toggle sprites and the finish button, over the background music.
 */
public class ActivityCountMoneyMaster extends BaseGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================
	/** The Android activity that the menu's controls start screens from and finish. */
	final BaseGameActivity activity = this;
	/**
	 * Is null until onLoadResources runs; its IsSoundOn value drives the music and the toggle's
	 * tile.
	 */
	PreferencesGameOptions gameOptions;
	/**
	 * Stays null if reading the asset throws IOException, because the error is only logged.
	 */
	Sound cashRegSound;
	/** Set by a control that opens another screen, so that the music goes on meanwhile. */
	boolean skipPause = false;
	/**
	 * Kept in a field so onLoadScene can set its first tile from the options: tile 0 means sound
	 * on, tile 1 sound off.
	 */
	AnimatedSprite soundToggle;

	/**
	 * Is kept for the activity's life after onLoadEngine creates it.
	 */
	private EngineFactory engineFactory;
	/**
	 * Is one 1024x1024 texture that holds every menu image.
	 */
	private BuildableTexture menuTexture;
	/**
	 * Maps each asset file name to its region; onLoadScene looks regions up by the same names.
	 */
	private TextureCache textures;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		this.engineFactory = new EngineFactory(this);
		return this.engineFactory.createEngine(true);
	}

	/**
	 * Reads the options first, because the music switch at the end depends on IsSoundOn.
	 */
	@Override
	public void onLoadResources() {
		// On a first run the constructor writes the defaults, so loading then reads sound on.
		this.gameOptions = new PreferencesGameOptions(this);
		this.gameOptions.LoadFromPreferences();

		this.textures = new TextureCache();
		// The base path is static and global, so it has to be set before any createFromAsset call
		// below.
		TextureRegionFactory.setAssetBasePath("gfx/Menu/");
		// All nine images must fit together in 1024x1024; if they don't, build throws a packing
		// exception, which is only logged.
		this.menuTexture = new BuildableTexture(1024, 1024, TextureOptions.DEFAULT);
		String[] files = { "Background.jpg", "Infinite.png", "Time.png", "Count.png", "Trophy.png", "MoreApps.png", "Click.png", "Finish.png" };
		for (String file : files) {
			this.textures.putRegion(file, TextureRegionFactory.createFromAsset(this.menuTexture, this, file));
		}
		// Tile 0 shows sound on, tile 1 sound off.
		this.textures.putTiledRegion("Sound.png", TextureRegionFactory.createTiledFromAsset(this.menuTexture, this, "Sound.png", 2, 1));
		try {
			// Regions only get their places in the texture during build, so build has to come
			// before the texture is loaded; the argument is the spacing between packed images.
			this.menuTexture.build(new BlackPawnTextureBuilder(1));
		} catch (final TextureSourcePackingException e) {
			Debug.e(e);
		}
		// Hands the packed texture to the engine so it can be drawn.
		this.mEngine.getTextureManager().loadTextures(this.menuTexture);

		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		// The sound and the music share one try block, so if the sound fails the music is never
		// set.
		try {
			this.cashRegSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "CashReg2.mp3");
			MusicController.setMusic(MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Minelli Lisa - Money Money.mid"));
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
		// Is applied after setMusic so the saved option covers the new track.
		MusicController.setPlayEnabled(this.gameOptions.IsSoundOn);
	}

	@Override
	public Scene onLoadScene() {
		// Creates one child layer per LayerIndex constant, so the int constants such as BACKGROUND
		// can index getChild.
		final Scene scene = new Scene(LayerIndex.layers().length);

		final TextureRegion backgroundRegion = this.textures.getRegion("Background.jpg");
		final Sprite background = new Sprite(0, 0, backgroundRegion);
		// Scales from the top-left corner so the image covers exactly 480x800; for example, a
		// 240x400 region is scaled by 2 and 2.
		background.setScaleCenter(0, 0);
		background.setScale(480.0f / backgroundRegion.getWidth(), 800.0f / backgroundRegion.getHeight());
		scene.getChild(LayerIndex.BACKGROUND).attachChild(background);

		this.soundToggle = new SoundToggleSprite(this, 0, 0, this.textures.getTiledRegion("Sound.png"));
		// Matches the tile to the saved option, so a restart with sound off shows tile 1.
		this.soundToggle.setCurrentTileIndex(this.gameOptions.IsSoundOn ? 0 : 1);

		// The controls' classes fix their positions.
		addControl(scene, new InfiniteModeButton(this, 0, 0, this.textures.getRegion("Infinite.png")));
		addControl(scene, new TimeModeButton(this, 0, 0, this.textures.getRegion("Time.png")));
		addControl(scene, new CountModeButton(this, 0, 0, this.textures.getRegion("Count.png")));
		addControl(scene, new AchievementButton(this, 0, 0, this.textures.getRegion("Trophy.png")));
		addControl(scene, new MoreAppsButton(this, 0, 0, this.textures.getRegion("MoreApps.png")));
		addControl(scene, new SoundClickSprite(this, 0, 0, this.textures.getRegion("Click.png")));
		addControl(scene, this.soundToggle);
		addControl(scene, new FinishButton(this, 0, 0, this.textures.getRegion("Finish.png")));

		// With binding on, a touch that starts on a control keeps going to that control while the
		// finger moves.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}

	/**
	 * Nothing is left to do once the scene is loaded.
	 */
	@Override
	public void onLoadComplete() {
	}

	/**
	 * A control that opens another screen sets skipPause, so the music carries on into that
	 * screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (!this.skipPause) {
			MusicController.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the flag so an ordinary pause later stops the music again.
		this.skipPause = false;
		MusicController.resume();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void addControl(Scene scene, Sprite control) {
		// Layer 3 draws above the background; without registerTouchArea the control would be drawn
		// but would never get touches.
		scene.getChild(LayerIndex.BUTTON).attachChild(control);
		scene.registerTouchArea(control);
	}
}
