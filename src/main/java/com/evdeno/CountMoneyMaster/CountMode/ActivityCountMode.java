/*
 * Runs the counting game screen as an AndEngine activity. onLoadEngine reads the region and level
 * from the launching Intent. onSetContentView puts the render surface and a hidden bottom banner
 * into one layout. onLoadResources packs images, fonts, sounds and music into caches keyed by enum
 * names, and onLoadScene hands those caches to a CountModeGame built on a fresh Scene. The fields
 * carry state from step to step, so each step needs the earlier ones to have filled them; run() is
 * the Callback hook that requests and shows the banner ad.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import org.anddev.andengine.audio.music.MusicFactory;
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

public class ActivityCountMode extends BaseGameActivity implements Callback {

	// ===========================================================
	// Fields
	// ===========================================================

	private EngineFactory engineFactory;
	/**
	 * Read from the Intent in onLoadEngine; it picks which coin sheet createTextures loads and is
	 * passed on to CountModeGame.
	 */
	private Region country;
	/**
	 * Level number from the Intent; it is 0 when the extra is absent, since Bundle.getInt defaults
	 * to 0, and it is only forwarded to CountModeGame.
	 */
	private int level;
	
	/**
	 * Created in onSetContentView; the pause, resume and destroy overrides call it without a null
	 * check, so the view must exist before any of them run.
	 */
	private AdView adView;
	private AdRequest adRequest;
	
	
	// textures
	private BuildableTexture mainTexture;
	/**
	 * Both atlases are filled by createTextures and packed only after all regions are placed on
	 * them; mainTexture takes every region added through loadTexture and loadTiledTexture.
	 */
	private BuildableTexture uiTexture;

	/**
	 * Caches keyed by enum constant names, e.g. TextSize.Big.name(); they are filled in
	 * onLoadResources and handed to CountModeGame in onLoadScene.
	 */
	private TextureCache textureRegions;
	private FontCache fonts;
	private SoundCache sounds;
	
	/**
	 * Callback entry point: builds the ad request and only then reveals the banner, which stays
	 * GONE from onSetContentView until this runs.
	 */
	@Override
	public final void run(){
		
			// Requests from the emulator and from each listed device ID are marked as test
			// requests.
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
		       // Load adView with the ad request.
		       adView.loadAd(adRequest);
  
		       // Made visible right after loadAd is called, before the ad has finished loading.
		       adView.setVisibility(View.VISIBLE);
		     	
		
	}
	
	@Override
	public void onLoadComplete() {}



	/**
	 * Must run before the later steps: country has to be set before createTextures reads it, and
	 * mEngine must exist before onSetContentView hands it to the renderer.
	 */
	@Override
	public Engine onLoadEngine() {
		// get country
		Bundle b = this.getIntent().getExtras(); 
		// A missing extra yields null, which createTextures treats like any unlisted region and
		// loads the TWD coin sheet; if the Intent has no extras at all, b is null and this line
		// throws.
		country = (Region) b.getSerializable("enumCountry");
		
		level = b.getInt("Level");

		this.engineFactory = new EngineFactory(this);

		return this.engineFactory.createEngine(false);
	}

	/**
	 * Builds the image atlases first, then six fonts, each on its own texture, then the sounds and
	 * music.
	 */
	@Override
	public void onLoadResources() {
		// create texture cache
		this.textureRegions = createTextures();

		// This local cache shadows the field and is stored into it only once every font is
		// registered.
		FontCache fonts = new FontCache();
		// The asset base path is static, so it must be set before the createFromAsset calls below;
		// it makes "ARDELANEY.ttf" resolve under font/.
		FontFactory.setAssetBasePath("font/");
			// The two normal fonts use the system bold typeface rather than an asset file, so the
			// base path does not affect them.
			Texture normalSmallTexture = new Texture(256, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		    Font normalSmallFont = new Font(normalSmallTexture, Typeface.create(
					Typeface.DEFAULT, Typeface.BOLD), 12, true,Color.BLUE);

		    Texture normalMediumTexture = new Texture(256, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		    Font normalMediumFont = new Font(normalMediumTexture, Typeface.create(
		    Typeface.DEFAULT,Typeface.BOLD), 26, true,Color.BLUE);

			// The LED font's texture uses default options instead of bilinear premultiplied alpha,
			// unlike the other five font textures.
			Texture ledTexture = new Texture(256, 256,
					TextureOptions.DEFAULT);
			
			// Texture size grows with glyph size: the 56pt font gets 512x512, the 42pt font
			// 256x256 and the 18pt font 128x128.
			Texture bigTexture = new Texture(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			
			Texture mediumTexture = new Texture(256, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			
			Texture smallTexture = new Texture(128, 128,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			
			Font ledFont = FontFactory.createFromAsset(
					ledTexture, this, "digital-7 (mono).ttf",
					32f, true, Color.BLACK);
			
			Font bigFont = FontFactory.createFromAsset(
					bigTexture, this, "ARDELANEY.ttf",
					56f, true, Color.BLUE);
			
			Font mediumFont = FontFactory.createFromAsset(
					mediumTexture, this, "ARDELANEY.ttf",
					42f, true, Color.BLUE);
			
			Font smallFont = FontFactory.createFromAsset(
					smallTexture, this, "ARDELANEY.ttf",
					18f, true, Color.BLUE);
			
		
			// Every font texture must be loaded into the texture manager, and every font into the
			// font manager, before the fonts can render text.
			this.mEngine.getTextureManager().loadTextures(bigTexture,
					mediumTexture, smallTexture, ledTexture, normalSmallTexture,normalMediumTexture);

			this.mEngine.getFontManager().loadFonts(bigFont,
					mediumFont, smallFont, ledFont, normalSmallFont,normalMediumFont);

			// Keys are the TextSize constant names, so the game must look fonts up by those same
			// names.
			fonts.putFont(TextSize.Nomal_Small.name(), normalSmallFont);
			fonts.putFont(TextSize.Nomal_Medium.name(), normalMediumFont);
			fonts.putFont(TextSize.LED_Medium.name(), ledFont);
			fonts.putFont(TextSize.Big.name(), bigFont);
			fonts.putFont(TextSize.Medium.name(), mediumFont);
			fonts.putFont(TextSize.Small.name(), smallFont);
			this.fonts = fonts;

		
		
		// create sound cache
		SoundCache sounds = new SoundCache();
		// load sound
		SoundFactory.setAssetBasePath("mfx/");
		// With base path mfx/, each file resolves to mfx/<name>; a file that fails to load is
		// logged and simply gets no cache entry.
		loadSound(sounds,SoundEffect.Paper.name(),"Paper00.mp3");
		loadSound(sounds,SoundEffect.Correct.name(),"Correct.mp3");
		loadSound(sounds,SoundEffect.Wrong.name(),"Wrong.mp3");
		loadSound(sounds,SoundEffect.MoneyInBag.name(),"MoneyInBag.mp3");
		loadSound(sounds,SoundEffect.CashReg2.name(),"CashReg2.mp3");
		
		// load music
		MusicFactory.setAssetBasePath("mfx/");
		// Music shares the SoundCache but is stored through putMusic under a Backdrop key.
		loadMusic(sounds,Backdrop.Background.name(),
				"Minelli Lisa - Money Money.mid");
		
		
		this.sounds = sounds;
	} // end on onLoadResources
	
	/**
	 * Runs after onLoadResources, since it hands the three filled caches to the game.
	 */
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// One layer per LayerIndex entry, so CoinField's getChild(LayerIndex.SPRITES) finds an
		// existing layer.
		Scene scene = new Scene(LayerIndex.layers().length);
		// The activity does not keep the CountModeGame instance; the game receives the scene, the
		// caches, the region, the level and the activity itself twice.
		new CountModeGame(this, scene,textureRegions,fonts,sounds,this,country,level);
		// Binds each touch to the area that received its down event, so move and up events keep
		// reaching that area even outside its bounds.
		scene.setTouchAreaBindingEnabled(true);
		
	    return scene;
	}

	/**
	 * The banner is paused before the base class pauses, and music is paused through the static
	 * MusicController afterwards.
	 */
	@Override
	protected void onPause() {
		this.adView.pause();
		super.onPause();
		MusicController.pause();
	}

	/**
	 * Reverse order of onPause: the base class resumes first, then the banner and the music.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.adView.resume();
		MusicController.resume();
	}

	/**
	 * The banner is destroyed before the base class tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		this.adView.destroy();
		super.onDestroy();
	}

	// set content view ads view
	@Override
	protected void onSetContentView() {
		// Replaces the base layout so the render surface and the banner share one RelativeLayout;
		// mEngine from onLoadEngine must already exist for setRenderer.
		AdSize adSize = AdSize.BANNER;
		adView = new AdView(this);
		adView.setAdSize(adSize);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// hidden until run() loads the ad
		adView.setVisibility(View.GONE);
		 
		  RelativeLayout mainLayout = new RelativeLayout(this);
		  FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		  
			this.mRenderSurfaceView = new RenderSurfaceView(this);
			this.mRenderSurfaceView.setRenderer(mEngine);
			
			
			// Copies the base class's surface params so the engine's sizing is kept, then centers
			// the surface.
			RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
			surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			// The ad params start from the same copy but are changed to full width and wrapped
			// height, pinned to the bottom.
			RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
			adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
	        adViewLayoutParams.width= LayoutParams.MATCH_PARENT;
			
			//add
			mainLayout.addView(mRenderSurfaceView,surfaceViewLayoutParams);
			// Added after the surface, so the banner is drawn on top of it.
			mainLayout.addView(adView, adViewLayoutParams);
			
			this.setContentView(mainLayout, layoutParams);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private TextureCache createTextures() {
		// Places every region on one of two atlases, packs them, and loads them into the texture
		// manager; all regions are added before build so they are packed together.
		TextureCache regions = new TextureCache();
		// Static base path: the file names below resolve under gfx/.
		TextureRegionFactory.setAssetBasePath("gfx/");
		// mainTexture, 1024x1024, gets the menu background and everything added through
		// loadTexture and loadTiledTexture; uiTexture, 512x512, gets the dialog and the trophy
		// sheet.
		mainTexture = new BuildableTexture(1024, 1024, TextureOptions.DEFAULT);
		uiTexture = new BuildableTexture(512, 512, TextureOptions.DEFAULT);

		// load additional textures
		loadTextureOn(mainTexture,regions, MenuTexture.MenuBackground.name(),"ScoreTable.jpg");
		
		// The trophy sheet on the next line is cut into 5 columns by 2 rows, giving 10 tiles.
		loadTextureOn(uiTexture,regions, ScreenTexture.FlashDialog.name(),"FlashDialog.png");
		
		// Achievements
		regions.putTiledRegion(TrophyTexture.Trophies.name(), TextureRegionFactory.createTiledFromAsset(uiTexture, this, "Achievement/Trophies.png", 5, 2)); 

		// round 1 texture
		loadTexture(regions, GameTexture.Background.name(),"BackGrass.jpg");
		loadTexture(regions, GameTexture.Heart.name(),"Heart.png");
		loadTexture(regions, GameTexture.Return.name(), "Return.png");
		loadTexture(regions, GameTexture.Bag.name(), "Bag.png");
		loadTexture(regions, GameTexture.Reset.name(), "Reset.png");
		loadTexture(regions, GameTexture.BlankGray.name(), "BlankGray.jpg");
		loadTexture(regions, GameTexture.O.name(), "O.png");
		loadTexture(regions, GameTexture.X.name(), "X.png");
		 
		// Calculator
		loadTexture(regions, CalculatorTexture.SmallCalculator.name(),"Calculator/SmallCalculator.png");
		loadTexture(regions, CalculatorTexture.Body.name(),"Calculator/body.png");
		loadTexture(regions, CalculatorTexture.A0.name(),"Calculator/0.png");
		loadTexture(regions, CalculatorTexture.A1.name(),"Calculator/1.png");
		loadTexture(regions, CalculatorTexture.A2.name(),"Calculator/2.png");
		loadTexture(regions, CalculatorTexture.A3.name(),"Calculator/3.png");
		loadTexture(regions, CalculatorTexture.A4.name(),"Calculator/4.png");
		loadTexture(regions, CalculatorTexture.A5.name(),"Calculator/5.png");
		loadTexture(regions, CalculatorTexture.A6.name(),"Calculator/6.png");
		loadTexture(regions, CalculatorTexture.A7.name(),"Calculator/7.png");
		loadTexture(regions, CalculatorTexture.A8.name(),"Calculator/8.png");
		loadTexture(regions, CalculatorTexture.A9.name(),"Calculator/9.png");
		loadTexture(regions, CalculatorTexture.Point.name(),"Calculator/point.png");
		loadTexture(regions, CalculatorTexture.Back.name(),"Calculator/back.png");
		loadTexture(regions, CalculatorTexture.Clear.name(),"Calculator/clear.png");
		loadTexture(regions, CalculatorTexture.Enter.name(),"Calculator/enter.png");
		
		
		// Exactly one coin sheet is loaded, keyed by its currency name: US and JP sheets are 3x2
		// (6 tiles) and EU is 3x3 (9 tiles). Any other region, null included, gets the 2x2 TWD
		// sheet (4 tiles).
		if (country == Region.US) {
			// load money of US
			loadTiledTexture(regions, CoinTexture.CoinsUSD.name(),"Money/CoinsUSD.png", 3, 2);
		
		} else if (country == Region.JP) {
			// load money of JP
			loadTiledTexture(regions, CoinTexture.CoinsJPY.name(),"Money/CoinsJPY.png", 3, 2);
		} else if (country == Region.EU) {
			// load money of EU
			loadTiledTexture(regions, CoinTexture.CoinsEUR.name(),"Money/CoinsEUR.png", 3, 3);
		} else {
			// load money of TW
			loadTiledTexture(regions, CoinTexture.CoinsTWD.name(),"Money/CoinsTWD.png", 2, 2);
		}

		try {
			// BlackPawnTextureBuilder(1) packs the sources with 1 pixel of spacing; a packing
			// exception is only logged, and both textures are still loaded below.
			mainTexture.build(new BlackPawnTextureBuilder(1));
			uiTexture.build(new BlackPawnTextureBuilder(1));
		} catch (TextureSourcePackingException e) {
			Debug.e(e);
		}

		this.mEngine.getTextureManager().loadTextures(mainTexture,uiTexture);

		return regions;
	}
	
	
	/**
	 * Always places the region on mainTexture; use loadTextureOn for the other atlas.
	 */
	private void loadTexture(TextureCache regions, String textureName,String textureFileName) {
		regions.putRegion(textureName,
				TextureRegionFactory.createFromAsset(mainTexture, this, textureFileName));
	}

	/**
	 * Tiled variant on mainTexture; the sheet is split into columns x rows equal tiles, e.g. 3x2
	 * gives tiles 0 to 5.
	 */
	private void loadTiledTexture(TextureCache regions, String textureName,String textureFileName,int columns, int rows) {
		regions.putTiledRegion(textureName,TextureRegionFactory.createTiledFromAsset(mainTexture, this,textureFileName, columns, rows));
	}

    /**
     * An IOException is logged and swallowed, leaving the name absent from the cache.
     */
    private void loadSound(SoundCache sounds, String soundName, String soundFileName) {
        try {
            sounds.putSound(soundName, SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, soundFileName));
        } catch (final IOException e) {
            Debug.e("Error", e);
        }
    }
	
    /**
     * Same failure handling as loadSound, but it goes through the music manager and putMusic.
     */
    private void loadMusic(SoundCache sounds, String soundName, String soundFileName) {
        try {
        	sounds.putMusic(soundName, MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, soundFileName));
        } catch (final IOException e) {
            Debug.e("Error", e);
        }
    }
    
	/**
	 * Like loadTexture, but places the region on whichever atlas the caller passes.
	 */
	private void loadTextureOn(BuildableTexture texture,TextureCache regions, String textureName,String textureFileName) {
		regions.putRegion(textureName,
				TextureRegionFactory.createFromAsset(texture, this, textureFileName));
	}

}
