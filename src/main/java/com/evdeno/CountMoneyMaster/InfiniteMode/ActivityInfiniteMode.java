/*
 * Hosts infinite mode in an AndEngine activity, with an ad banner under the game view. The engine
 * lifecycle fixes the order of work. onLoadEngine reads the region from the intent,
 * onLoadResources fills the texture, font and sound caches using that region, and onLoadScene
 * hands the caches to an InfiniteModeScene. When a game ends the scene calls back into run(),
 * which requests and reveals the banner. The back key either ends the running game or, once it is
 * finished, closes the activity, and the ad view is paused, resumed and destroyed along with the
 * activity.
 */
package com.evdeno.CountMoneyMaster.InfiniteMode;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evdeno.CountMoneyMaster.Backdrop;
import com.evdeno.CountMoneyMaster.CoinTexture;
import com.evdeno.CountMoneyMaster.MenuTexture;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.CountMoneyMaster.ScreenTexture;
import com.evdeno.CountMoneyMaster.SoundEffect;
import com.evdeno.CountMoneyMaster.TrophyTexture;
import com.evdeno.core.Callback;
import com.evdeno.core.EngineFactory;
import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.MusicController;
import com.evdeno.core.SoundCache;
import com.evdeno.core.TextSize;
import com.evdeno.core.TextureCache;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder.TextureSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class ActivityInfiniteMode extends BaseGameActivity implements Callback {

	/**
	 * Set in onLoadEngine, which runs before onLoadResources, so loadTextureRegistry can pick the
	 * coin strip from it.
	 */
	private Region country;
	private EngineFactory engineFactory;
	private BuildableTexture spriteAtlas;
	private BuildableTexture dialogAtlas;
	private TextureCache textures;
	private FontCache fonts;
	private SoundCache sounds;
	/**
	 * Built in onSetContentView and kept hidden until run() loads an ad.
	 */
	private AdView adView;
	private AdRequest adRequest;
	/**
	 * Created in onLoadScene. onKeyDown reads its finished flag to choose between ending the game
	 * and closing the activity.
	 */
	private InfiniteModeScene scene;

	/**
	 * Resolves filename against the mfx/ base path set in onLoadResources and stores the sound
	 * under key. On IOException the error is logged and the key stays absent from the cache.
	 */
	private void loadSound(SoundCache sounds, String key, String filename) {
		try {
			Sound s = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, filename);
			sounds.putSound(key, s);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
	}
	
	/**
	 * Adds the image to the atlas and registers its region. The region has pixels only once
	 * loadTextureRegistry builds the atlas and loads it into the engine.
	 */
	private void loadTexture(BuildableTexture atlas, TextureCache textureRegistry, String key, String filename) {
		TextureRegion r = TextureRegionFactory.createFromAsset(atlas, this, filename);
		textureRegistry.putRegion(key, r);
	}
		
	/**
	 * frameCount and rowCount are the tile columns and rows, so a 7 by 1 strip yields seven frames
	 * of equal width.
	 */
	private void loadTiledTexture(BuildableTexture atlas, TextureCache textureRegistry, String key, String filename, int frameCount, int rowCount) {
		TiledTextureRegion t = TextureRegionFactory.createTiledFromAsset(atlas, this, filename, frameCount, rowCount);
		textureRegistry.putTiledRegion(key, t);
	}
	
	/**
	 * Every region must be added to an atlas before build(), which packs the atlas and assigns
	 * each region its place.
	 */
	private TextureCache loadTextureRegistry() {
		TextureCache textureRegistry = new TextureCache();
		// The base path applies to every createFromAsset call until it is changed, so screen and
		// dialog images come from gfx/.
		TextureRegionFactory.setAssetBasePath("gfx/");
		
		// Texture atlas for screen sprites and coins
		this.spriteAtlas = new BuildableTexture(2048, 512, TextureOptions.DEFAULT);
		
		// Texture atlas for dialogs
		this.dialogAtlas = new BuildableTexture(512, 512, TextureOptions.DEFAULT);
		
		// Load screen textures
		this.loadTexture(this.spriteAtlas, textureRegistry, ScreenTexture.Clock.name(), "Clock.png");
		this.loadTexture(this.spriteAtlas, textureRegistry, ScreenTexture.Return.name(), "Return.png");
		this.loadTexture(this.spriteAtlas, textureRegistry, MenuTexture.MenuBackground.name(), "ScoreTable.jpg");
		
		// Load dialog textures
		this.loadTexture(this.dialogAtlas, textureRegistry, ScreenTexture.FlashDialog.name(), "FlashDialog.png");
		// The trophy sheet is cut into 5 columns and 2 rows, giving 10 frames.
		this.loadTiledTexture(this.dialogAtlas, textureRegistry, TrophyTexture.Trophies.name(), "Achievement/Trophies.png", 5, 2);

		// Switches the asset path for the coin strips loaded below.
		TextureRegionFactory.setAssetBasePath("afont/"); 
		// Coin strip for the selected currency
		if(country == Region.US) {
		// Every region stores its strip under the same Combo01 key, so the scene looks up a single
		// key. The strip has 7 frames for US, 4 for JP, 7 for EU and 5 for any other region, null
		// included.
		this.loadTiledTexture(this.spriteAtlas, textureRegistry, CoinTexture.Combo01.name(), "aUSD_7.tmx", 7, 1);
		}else if(country == Region.JP) {
		this.loadTiledTexture(this.spriteAtlas, textureRegistry, CoinTexture.Combo01.name(), "aJPY_4.tmx", 4, 1);
		}else if(country == Region.EU) {
		this.loadTiledTexture(this.spriteAtlas, textureRegistry, CoinTexture.Combo01.name(), "aEUR_7.tmx", 7, 1);
		}else {
			this.loadTiledTexture(this.spriteAtlas, textureRegistry, CoinTexture.Combo01.name(), "aTWD_5.tmx", 5, 1);
		}
		
		try {
			// BlackPawnTextureBuilder(1) packs the regions with one pixel of spacing. If packing
			// fails, the exception is logged and both atlases are still passed to the texture
			// manager below.
			this.spriteAtlas.build(new BlackPawnTextureBuilder(1));
			this.dialogAtlas.build(new BlackPawnTextureBuilder(1));
		} catch (TextureSourcePackingException e) {
			Debug.e(e);
		}

		this.mEngine.getTextureManager().loadTextures(this.spriteAtlas, this.dialogAtlas);
		return textureRegistry;
	}
	
	/**
	 * Follows the same pattern as loadSound, but goes through the music manager. Music and sounds
	 * share one SoundCache and are stored with separate put methods.
	 */
	private void loadMusic(SoundCache sounds, String key, String filename) {
		try {
			Music m = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, filename);
			sounds.putMusic(key, m);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
	}

	/**
	 * Callback entry point, reached when InfiniteModeScene.endGame calls it. It builds an ad
	 * request that marks the emulator and the listed device IDs as test devices, loads it and
	 * makes the banner visible.
	 */
	@Override
    public final void run() {
            this.adRequest = new AdRequest.Builder()
            		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("6342238689474C6AFC2492469AB7F5B3")
	        .addTestDevice ("74386967B95EBB600935C3BE8A3D0813")
	        .addTestDevice("6475BB93589C1CA9E66A3C9426D7617C")
	        .addTestDevice("6B30964188EC8581C62F5746BDA39168")
	        .addTestDevice("2A1857AA109FF52889700B3E4DE85D8F")
	        .addTestDevice("18E48852F4DDC809DA4B052566F86AD5")
	        .addTestDevice("5A257E4EB48F505D39EC2B1057972C67")
	        .addTestDevice("5918C6FCF33834DDCA5A6001CD290186")
	        .addTestDevice("B8964B06E55BCA5F4E9139347CA2CA7A")
	        .addTestDevice("7251DC2DF3EDC7DFCE0285AAE4321E05")
        .build();
            this.adView.loadAd(this.adRequest);
            this.adView.setVisibility(View.VISIBLE);
    }
	
	/**
	 * A first back press (repeat count 0) ends a running game, which shows the result dialog. A
	 * back press after the game has finished closes the activity. Held-down repeats of back, and
	 * all other keys, go to the superclass, and its result is returned.
	 */
	@Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean handled = true;
            if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getRepeatCount() == 0) {
            	if (!this.scene.finished) {
            		this.scene.endGame();
            	}else {
            		finish();
            	}
            }
            else {
                    handled = super.onKeyDown(pKeyCode, pEvent);  
            }
            return handled; 
    }
	
	/**
	 * Nothing is left to do here, because the scene starts its own timer in its constructor.
	 */
	@Override
	public void onLoadComplete() {
	}
	
	@Override
	public Engine onLoadEngine() {
		// The launching intent must carry extras with a Region under enumCountry. Without extras,
		// getExtras() returns null and this line throws.
		this.country =(Region) this.getIntent().getExtras().getSerializable("enumCountry");
		this.engineFactory = new EngineFactory(this);
		return this.engineFactory.createEngine(false);
	}
	
	@Override
	public void onLoadResources() {
		// Load textures
		this.textures = this.loadTextureRegistry();
		
		// Load fonts
		FontCache fontRegistry = new FontCache();
		// Five fonts are built, each on its own texture. Two use the default bold typeface at
		// sizes 12 and 26, in blue and yellow. Three load ARDELANEY.ttf at 64, 42 and 18, with
		// texture size growing with glyph size, up to 512 for the 64 font.
		FontFactory.setAssetBasePath("font/");
		
		final Texture normalSmallTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font normalSmallFont = new Font(normalSmallTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLUE);
		
		final Texture normalMediumTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font normalMediumFont = new Font(normalMediumTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.YELLOW);
		
		final Texture bigTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Texture mediumTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Texture smallTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font bigFont = FontFactory.createFromAsset(bigTexture, this, "ARDELANEY.ttf", 64, true, Color.BLUE);
		final Font mediumFont = FontFactory.createFromAsset(mediumTexture, this, "ARDELANEY.ttf", 42, true, Color.BLUE);
		final Font smallFont = FontFactory.createFromAsset(smallTexture, this, "ARDELANEY.ttf", 18, true, Color.BLUE);
		
		// Each font texture is loaded along with its font so that glyphs can render. The TextSize
		// names below are the keys the scene uses to look fonts up.
		mEngine.getTextureManager().loadTextures(bigTexture, mediumTexture, smallTexture, normalSmallTexture, normalMediumTexture);
		mEngine.getFontManager().loadFonts(bigFont, mediumFont, smallFont, normalSmallFont, normalMediumFont);		

		fontRegistry.putFont(TextSize.Nomal_Small.name(), normalSmallFont);
		fontRegistry.putFont(TextSize.Nomal_Medium.name(), normalMediumFont);
		fontRegistry.putFont(TextSize.Big.name(), bigFont);
		fontRegistry.putFont(TextSize.Medium.name(), mediumFont);
		fontRegistry.putFont(TextSize.Small.name(), smallFont);

		this.fonts = fontRegistry;
		
		// Load sound
		SoundCache soundRegistry = new SoundCache();
		// The mfx/ base path must be set before any loadSound call, because each file name is
		// resolved against it.
		SoundFactory.setAssetBasePath("mfx/");
		loadSound(soundRegistry, SoundEffect.Paper.name(), "Paper00.mp3");
		loadSound(soundRegistry, SoundEffect.Correct.name(), "Correct.mp3");
		loadSound(soundRegistry, SoundEffect.Wrong.name(), "Wrong.mp3");
		loadSound(soundRegistry, SoundEffect.MoneyInBag.name(), "MoneyInBag.mp3");
		loadSound(soundRegistry, SoundEffect.CashReg2.name(), "CashReg2.mp3");
		
		// Load music
		MusicFactory.setAssetBasePath("mfx/");
		loadMusic(soundRegistry, Backdrop.Background.name(), "Minelli Lisa - Money Money.mid");
		this.sounds = soundRegistry;
	}
	
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The scene gets one layer per LayerIndex value, so LayerIndex ordinals can be passed to
		// getChild.
		final Scene scene = new Scene(LayerIndex.values().length);
		this.scene = new InfiniteModeScene(this, scene, this.textures, this.fonts, this.sounds, country, this);
		// With touch-area binding, move and up events keep going to the area that received the
		// down, even after the finger leaves it.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}

	/**
	 * The ad is paused before the superclass call, and in onResume it is resumed after it. Music
	 * is paused and resumed in the same two methods.
	 */
	@Override
	protected void onPause() {
		this.adView.pause();
		super.onPause();
		MusicController.pause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		this.adView.resume();
		MusicController.resume();
	}

	@Override
	protected void onDestroy() {
		this.adView.destroy();
		super.onDestroy();
	}
	
	/**
	 * Replaces the default content view so the ad banner can sit under the game. The render
	 * surface is centred in a full-screen RelativeLayout, and the ad view is added after it,
	 * pinned to the bottom.
	 */
	@Override
	protected void onSetContentView() {
		
		AdSize adSize = AdSize.BANNER;
		this.adView = new AdView(this);
		this.adView.setAdSize(adSize);
		this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The banner takes no space until run() shows it.
		this.adView.setVisibility(View.GONE);
		
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(this.mEngine);

        final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The ad's params start as a copy of the surface view params. They are then overridden to
        // bottom alignment, full width and wrap-content height.
        final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
    	adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
    	adViewLayoutParams.width = RelativeLayout.LayoutParams.FILL_PARENT;
    	relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
    	relativeLayout.addView(this.adView, adViewLayoutParams);
        this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}
}
