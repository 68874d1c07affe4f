/*
 * Runs the timed game mode as an AndEngine activity with an ad banner laid over the bottom of the
 * game surface. onSetContentView uses the engine built in onLoadEngine as its renderer, and
 * onLoadEngine also reads the chosen Region from the intent. onLoadResources fills the texture,
 * font and sound caches that onLoadScene hands to TimeModeScene, together with this activity as
 * its Callback. The banner stays hidden until the scene calls run() on the UI thread at time up,
 * which loads and shows an ad. The lifecycle methods pause, resume and destroy the banner, and
 * pause and resume music.
 */
package com.evdeno.CountMoneyMaster.TimeMode;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class ActivityTimeMode extends BaseGameActivity implements Callback {
	/**
	 * Set in onLoadEngine from the launching intent; it chooses the money sheet in loadTextures
	 * and is passed to the scene, which uses it for the currency code in the result.
	 */
	private Region country;
	private EngineFactory engineFactory;
	
	/**
	 * These three caches are filled in onLoadResources and passed to TimeModeScene in onLoadScene,
	 * so they are null until resources have loaded.
	 */
	private TextureCache textureRegions;
	private FontCache fonts;
	private SoundCache sounds;
	/**
	 * Regions are added to these packing atlases first, then each is built and loaded in
	 * loadTextures.
	 */
	private BuildableTexture textureAtlasLarge;
	private BuildableTexture textureAtlasSmall;
	/**
	 * Created in onSetContentView and hidden until run(); the pause, resume and destroy lifecycle
	 * calls are forwarded to it.
	 */
	private AdView adView;
	private AdRequest adRequest;

	// ===========================================================
	// Inherited Methods
	// ===========================================================
	@Override
	protected void onSetContentView() {
        // The banner size is fixed.
        AdSize adSize = AdSize.BANNER;
        
        // create the ad view
        this.adView = new AdView(this);
        this.adView.setAdSize(adSize);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Starts GONE so the banner takes no space and shows nothing during play; run() makes it
        // visible when time is up.
        this.adView.setVisibility(View.GONE);
        
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // Draws with the engine returned by onLoadEngine, so mEngine must already be set when this
        // method runs.
        this.mRenderSurfaceView.setRenderer(this.mEngine);
        
        // Center the surface view within the parent layout
        final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        // Place the adView at the bottom of the parent layout
        final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        // The params start as a copy of the surface params only to get a
        // RelativeLayout.LayoutParams; the size is then replaced so the banner spans the full
        // width at its own height.
        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
        adViewLayoutParams.width = LayoutParams.FILL_PARENT;
        
        relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        // Added after the surface view, so it is drawn on top of the surface where the two
        // overlap.
        relativeLayout.addView(this.adView, adViewLayoutParams);
        
        this.setContentView(relativeLayout, relativeLayoutLayoutParams);
    }
	
	@Override
	public final void run() {
		// Reached through ShowTimeUpTask on the UI thread because it changes the ad view. The
		// emulator and the listed device IDs get test ads, and each call builds and loads a fresh
		// request.
		adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("6342238689474C6AFC2492469AB7F5B3")
		    .addTestDevice("74386967B95EBB600935C3BE8A3D0813")
		    .addTestDevice("6475BB93589C1CA9E66A3C9426D7617C")
		    .addTestDevice("6B30964188EC8581C62F5746BDA39168")
	    	.addTestDevice("2A1857AA109FF52889700B3E4DE85D8F")
	    	.addTestDevice("18E48852F4DDC809DA4B052566F86AD5")
	    	.addTestDevice("5A257E4EB48F505D39EC2B1057972C67")
	    	.addTestDevice("5918C6FCF33834DDCA5A6001CD290186")
	    	.addTestDevice("B8964B06E55BCA5F4E9139347CA2CA7A")
	    	.addTestDevice("7251DC2DF3EDC7DFCE0285AAE4321E05")
		    .build();
		adView.loadAd(adRequest);
		adView.setVisibility(View.VISIBLE);
	}

	/**
	 * Left empty: all setup happens in the earlier load steps.
	 */
	@Override
	public void onLoadComplete() {
	}

	@SuppressWarnings("deprecation")
	@Override
	public Engine onLoadEngine() {
		// The launching intent must carry a serializable Region under this key; if it has no
		// extras, getExtras() returns null and this line throws.
		this.country = (Region) this.getIntent().getExtras().getSerializable("enumCountry");
		this.engineFactory = new EngineFactory(this);
		return this.engineFactory.createEngine(false);
	}

	@Override
	public void onLoadResources() {
		// Textures load first; loadTextures also hands both atlases to the texture manager.
		this.textureRegions = loadTextures();
		
		// fonts
		FontCache fonts = new FontCache();
		FontFactory.setAssetBasePath("font/");
				
		// 12
		final Texture mainFontTextureSmall = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font mainFontSmall = new Font(mainFontTextureSmall, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLUE);
		// 26
		final Texture mainFontTextureBig = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Font mainFontBig = new Font(mainFontTextureBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.YELLOW);
		
		// Texture size grows with the point size it holds: 512 for the 56 point font, 256 for 42
		// and 128 for 18.
		final Texture largeTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Texture mediumTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Texture smallTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		final Font largeFont = FontFactory.createFromAsset(largeTexture, this, "ARDELANEY.ttf", 56, true, Color.BLUE);
		final Font mediumFont = FontFactory.createFromAsset(mediumTexture, this, "ARDELANEY.ttf", 42, true, Color.BLUE);
		final Font smallFont = FontFactory.createFromAsset(smallTexture, this, "ARDELANEY.ttf", 18, true, Color.BLUE);
				
		this.mEngine.getTextureManager().loadTextures(largeTexture, mediumTexture, smallTexture, mainFontTextureSmall, mainFontTextureBig);
		this.mEngine.getFontManager().loadFonts(largeFont, mediumFont, smallFont, mainFontSmall, mainFontBig);
				
		// Fonts are stored under TextSize names that scene code looks up. For example, TimeUpText
		// reads TextSize.Big, which maps to the 56 point asset font.
		fonts.putFont(TextSize.Nomal_Small.name(), mainFontSmall);
		// Nomal_Medium gets the 26 point yellow system font, not an asset font.
		fonts.putFont(TextSize.Nomal_Medium.name(), mainFontBig);
		fonts.putFont(TextSize.Big.name(), largeFont);
		fonts.putFont(TextSize.Medium.name(), mediumFont);
		fonts.putFont(TextSize.Small.name(), smallFont);
		// The local variable hides the field; the field is set only after every font has been
		// registered.
		this.fonts = fonts;
		
		// sounds
		this.sounds = this.loadSounds();
		
		// music
		this.sounds = this.loadMusics(this.sounds);
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate through the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene gets one layer per LayerIndex value, so code such as TimeUpText can fetch the
		// HUD layer by its index.
		final Scene scene = new Scene(LayerIndex.values().length);
		// The game object isn't stored here. Its constructor attaches its entities and registers
		// its own timer on the scene, which keeps it reachable.
		new TimeModeScene(this, scene, 
				this.textureRegions,
				this.fonts,
				this.sounds,
				this.country,
				this);

		// Lets touch areas stay bound to the pointer that started them.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}
	
	@Override
	protected void onPause() {
		// The ad is paused before the base pause and resumed after the base resume in onResume.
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
		// The ad view is destroyed before the activity is torn down.
		this.adView.destroy();
		super.onDestroy();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private TextureCache loadTextures() {
		final TextureCache textures = new TextureCache();
		
		// background
		TextureRegionFactory.setAssetBasePath("gfx/");
		// The wide atlas holds the background images and the coin sheet; the small one holds the
		// dialog and the trophy sheet.
		this.textureAtlasLarge = new BuildableTexture(2048, 512, TextureOptions.DEFAULT);
		this.textureAtlasSmall = new BuildableTexture(512, 512, TextureOptions.DEFAULT);
		// Each key is an enum name, so the scene fetches regions by the same names.
		this.loadTextureRegion(this.textureAtlasLarge, textures, ScreenTexture.Clock.name(), "Clock.png");
		this.loadTextureRegion(this.textureAtlasLarge, textures, ScreenTexture.Return.name(), "Return.png");
		this.loadTextureRegion(this.textureAtlasLarge, textures, MenuTexture.MenuBackground.name(), "ScoreTable.jpg");
		this.loadTextureRegion(this.textureAtlasSmall, textures, ScreenTexture.FlashDialog.name(), "FlashDialog.png");
		// Five columns by two rows gives ten trophy tiles.
		this.loadTiledTextureRegion(this.textureAtlasSmall, textures, TrophyTexture.Trophies.name(), "Achievement/Trophies.png", 5, 2);
		// The base path is static and read as each region is created, so the money sheets below
		// resolve under afont/ while the earlier images resolve under gfx/.
		TextureRegionFactory.setAssetBasePath("afont/");
		// money
        if (this.country == Region.US) {
        	// Every branch stores its sheet under the same Combo01 key, so the scene never checks
        	// the region. Only the file and column count differ: 7 for US and EU, 4 for JP and 5
        	// for any other region.
        	this.loadTiledTextureRegion(this.textureAtlasLarge, textures, CoinTexture.Combo01.name(), "aUSD_7.tmx", 7, 1);
        } else if (country == Region.JP) {
        	this.loadTiledTextureRegion(this.textureAtlasLarge, textures, CoinTexture.Combo01.name(), "aJPY_4.tmx", 4, 1);
        } else if (country == Region.EU) {
        	this.loadTiledTextureRegion(this.textureAtlasLarge, textures, CoinTexture.Combo01.name(), "aEUR_7.tmx", 7, 1);
        } else {
        	this.loadTiledTextureRegion(this.textureAtlasLarge, textures, CoinTexture.Combo01.name(), "aTWD_5.tmx", 5, 1);
        }

		try{
		    // Packs every region added above with 1 pixel spacing, so build must come after all
		    // the createFromAsset calls.
		    this.textureAtlasLarge.build(new BlackPawnTextureBuilder(1));
		    this.textureAtlasSmall.build(new BlackPawnTextureBuilder(1));
		}catch(final TextureSourcePackingException e){
		    // A packing failure is only logged, and loading carries on.
		    Debug.e(e);
		}
		
		// The atlases are handed to the engine only after they are built.
		this.mEngine.getTextureManager().loadTextures(this.textureAtlasLarge, this.textureAtlasSmall);
		
		return textures;
	}

	private SoundCache loadSounds() {
		SoundCache sounds = new SoundCache();
		
		// sound effect names
		SoundFactory.setAssetBasePath("mfx/");
		// Each sound is keyed by its SoundEffect name.
		this.loadSound(sounds, SoundEffect.Paper.name(), "Paper00.mp3");
		this.loadSound(sounds, SoundEffect.Correct.name(), "Correct.mp3");
		this.loadSound(sounds, SoundEffect.Wrong.name(), "Wrong.mp3");
		this.loadSound(sounds, SoundEffect.MoneyInBag.name(), "MoneyInBag.mp3");
		this.loadSound(sounds, SoundEffect.CashReg2.name(), "CashReg2.mp3");

		return sounds;
	}
	
	private SoundCache loadMusics(SoundCache sounds) {
		// music names
		MusicFactory.setAssetBasePath("mfx/");
		// The background track is keyed by Backdrop.Background and stored in the same cache as the
		// sound effects.
		this.loadMusic(sounds, Backdrop.Background.name(), "Minelli Lisa - Money Money.mid");
			
		return sounds;
	}
	
	private void loadSound(SoundCache soundCollection, String name, String filename){
		try {
			Sound newSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, filename);
			soundCollection.putSound(name, newSound);
		} catch (final IOException e) {
			// On IOException the error is logged and the name gets no entry in the cache.
			Debug.e("Error", e);
		}
	}
	
	private void loadTextureRegion(BuildableTexture atlas, TextureCache items, String name, String path){
		// This only registers the image with the atlas; its pixels are placed later, when the
		// atlas is built in loadTextures.
		items.putRegion(name, TextureRegionFactory.createFromAsset(atlas, this, path));
	}
	
	private void loadTiledTextureRegion(BuildableTexture atlas, TextureCache items, String name, String path, int columns, int rows){
		// The sheet is cut into columns x rows tiles of equal size.
		items.putTiledRegion(name, TextureRegionFactory.createTiledFromAsset(atlas, this, path, columns, rows));
	}
	
	private void loadMusic(SoundCache soundCollection, String name, String filename){
		try 
		{
			Music newMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, filename);
			soundCollection.putMusic(name, newMusic);
		} catch (final IOException e) 
		{
			// As with sounds, a failed load leaves the name out of the cache.
			Debug.e("Error", e);
		}
	}
}
