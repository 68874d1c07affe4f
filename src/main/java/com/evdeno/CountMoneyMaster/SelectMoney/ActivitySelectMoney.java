/*
 * Android game activity for the currency-selection screen, driven by the engine's lifecycle
 * callbacks in order. onLoadEngine builds the engine. onLoadResources packs the image regions and
 * six fonts into textures and stores them in caches. onLoadScene then hands those caches to a
 * SelectMoneyScene, which builds the screen. Background music is paused and resumed together with
 * the activity.
 */
package com.evdeno.CountMoneyMaster.SelectMoney;

import android.graphics.Color;
import android.graphics.Typeface;

import com.evdeno.core.EngineFactory;
import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.MusicController;
import com.evdeno.core.SizeLevel;
import com.evdeno.core.TextSize;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder.TextureSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class ActivitySelectMoney extends BaseGameActivity {
	private EngineFactory engineFactory;
	
	private TextureCache regions;
	private FontCache fonts;
	
	private BuildableTexture panelTexture;
	private BuildableTexture buttonTexture;
    
    @Override
    public Engine onLoadEngine() {
    	engineFactory = new EngineFactory(this);
		return this.engineFactory.createEngine(false);
    }

    @Override
    public void onLoadResources() {
    	/* 影像載入 */
    	this.regions = this.loadRegions();
    	
    	/* 字形載入 */
    	FontCache tmpFonts = new FontCache();
    	// The asset base path is global to FontFactory, so every createFromAsset call below
    	// resolves under font/; the two Typeface-based fonts do not read assets at all.
    	FontFactory.setAssetBasePath("font/");
    	
    	/* 產生字形所用之影像 */
    	Texture bigTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// Each font needs its own texture, sized to its glyph height: the 64 px fonts get 512x256,
    	// the 32 px fonts 256x256 and the 16 px fonts 128x128.
    	Texture mediumTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	Texture smallTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	Texture strokeBigTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	Texture strokeMediumTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	Texture strokeSmallTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	
    	/* 產生字形 */
    	Font bigFont = FontFactory.createFromAsset(bigTexture, this, "ARDELANEY.ttf", 64, true, Color.BLUE);
    	// The asset fonts use the ARDELANEY face, while the small fonts use the bold system
    	// default typeface.
    	Font mediumFont = FontFactory.createFromAsset(mediumTexture, this, "ARDELANEY.ttf", 32, true, Color.BLUE);
    	Font smallFont = new Font(smallTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.BLUE);
    	// The stroke fonts take a fill colour, then an outline width and an outline colour: width
    	// 3 for the big font and 2 for the medium and small ones.
    	StrokeFont strokeBigFont = FontFactory.createStrokeFromAsset(strokeBigTexture, this, "ARDELANEY.ttf", 64, true, Color.BLUE, 3, Color.rgb(251, 109, 5));
    	StrokeFont strokeMediumFont = FontFactory.createStrokeFromAsset(strokeMediumTexture, this, "ARDELANEY.ttf", 32, true, Color.rgb(255, 243, 176), 2, Color.rgb(251, 109, 5));
    	StrokeFont strokeSmallFont = new StrokeFont(strokeSmallTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 16, true, Color.YELLOW, 2, Color.GREEN);
    	
    	/* 由遊戲引擎將字形產生字形的影像 */
    	this.mEngine.getTextureManager().loadTextures(bigTexture, mediumTexture, smallTexture, strokeBigTexture, strokeMediumTexture, strokeSmallTexture);
    	// Textures go to the texture manager and fonts to the font manager; without both calls the
    	// textures never reach OpenGL and no glyphs get drawn into them.
    	this.mEngine.getFontManager().loadFonts(bigFont, mediumFont, smallFont, strokeBigFont, strokeMediumFont, strokeSmallFont);
    	
    	/* 將字形放入字形快取中 */
    	tmpFonts.putFont(TextSize.Big.name(), bigFont);
    	// Plain fonts are keyed by TextSize names and stroke fonts by SizeLevel names, so a lookup
    	// must use the enum that matches the kind of font.
    	tmpFonts.putFont(TextSize.Medium.name(), mediumFont);
    	tmpFonts.putFont(TextSize.Small.name(), smallFont);
    	tmpFonts.putStrokeFont(SizeLevel.Big.name(), strokeBigFont);
    	tmpFonts.putStrokeFont(SizeLevel.Medium.name(), strokeMediumFont);
    	tmpFonts.putStrokeFont(SizeLevel.Small.name(), strokeSmallFont);
    	
    	// The cache is published to the field only after every font is created, loaded and
    	// registered, so onLoadScene receives a complete set.
    	this.fonts = tmpFonts;
    }

    @Override
    public Scene onLoadScene() {
        // FPSLogger is registered as an engine update handler and periodically logs the frame
        // rate.
        this.mEngine.registerUpdateHandler(new FPSLogger());

        // The scene gets one layer per LayerIndex entry, so the LayerIndex constants used by
        // SelectMoneyScene and CountryPanel address existing children.
        final Scene scene = new Scene(LayerIndex.layers().length);
        // The object is not kept here: its constructor attaches every sprite and touch area to the
        // scene, and those sprites hold references back to it.
        new SelectMoneyScene(this, scene, this.regions, this.fonts);
        
        // With binding enabled, move and up events keep going to the area that received the down,
        // even after the finger slides off it.
        scene.setTouchAreaBindingEnabled(true);
        
        return scene;
    }

	@Override
	public void onLoadComplete() {
	}
	
	/**
	 * Creates all regions first, then packs each buildable texture and uploads both; a region is
	 * only drawable after its texture is built and loaded.
	 */
	private TextureCache loadRegions() {
		TextureCache tmpRegions = new TextureCache();
		
		TextureRegionFactory.setAssetBasePath("gfx/");
		// The background and the four panels share the 256x1024 panel texture through addRegion,
		// while Return sits alone on the 64x64 button texture.
		this.panelTexture = new BuildableTexture(256, 1024, TextureOptions.DEFAULT);
		this.buttonTexture = new BuildableTexture(64, 64, TextureOptions.DEFAULT);

		/* SelectMoney 影像 */
		this.addRegion(tmpRegions, SelectMoneyElement.Background.name(), "SelectMoney/Background01.png");
		this.addRegion(tmpRegions, SelectMoneyElement.PanelUS.name(), "SelectMoney/p-usd.png");
		this.addRegion(tmpRegions, SelectMoneyElement.PanelJP.name(), "SelectMoney/p-jpy.png");
		this.addRegion(tmpRegions, SelectMoneyElement.PanelEU.name(), "SelectMoney/p-eur.png");
		this.addRegion(tmpRegions, SelectMoneyElement.PanelTW.name(), "SelectMoney/p-twd.png");
		
		tmpRegions.putRegion(SelectMoneyElement.Return.name(), TextureRegionFactory.createFromAsset(this.buttonTexture, this, "Return.png"));
		
		try {
			// BlackPawnTextureBuilder(0) packs the sources with no spacing between them; a packing
			// failure is only logged, and loading carries on to the upload.
			this.panelTexture.build(new BlackPawnTextureBuilder(0));
			this.buttonTexture.build(new BlackPawnTextureBuilder(0));
		} catch (final TextureSourcePackingException e) {
			Debug.e(e);
		}
		
		// Both textures are uploaded in one call after packing, since packing decides where each
		// region sits.
		this.mEngine.getTextureManager().loadTextures(this.panelTexture, this.buttonTexture);
		return tmpRegions;
	}
	
	/**
	 * Every region created here lands on panelTexture; a region for another texture must be
	 * created directly, as Return is.
	 */
	private void addRegion(TextureCache regions, String key, String filepath) {
		regions.putRegion(key, TextureRegionFactory.createFromAsset(this.panelTexture, this, filepath));
	}
	
	@Override
	protected void onPause() {
        super.onPause();
        // MusicController is static, so pausing and resuming here ties playback to whether this
        // activity is in the foreground.
        MusicController.pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MusicController.resume();
	}
}
