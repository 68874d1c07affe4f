/*
 * Shows the level selection screen for one region as an AndEngine activity. onLoadEngine reads the
 * region from the launching Intent. onSetContentView builds a layout with the render surface and a
 * bottom banner whose ad is requested at once. onLoadResources packs two atlases and three fonts
 * into caches, and onLoadScene builds a LevelSelectScene on them, kept in a field so onResume can
 * refresh the level list.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.core.EngineFactory;
import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.MusicController;
import com.evdeno.core.TextSize;
import com.evdeno.core.TextureCache;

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

public class ActivitySelectLevel extends BaseGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================

	private Region country;

	/**
	 * Null until onLoadScene runs; onResume checks for that before refreshing.
	 */
	private LevelSelectScene levelScreen;
	private EngineFactory engineFactory;

	/**
	 * Each atlas is sized for its contents: the 512x1024 main atlas holds the table image and the
	 * level rectangle sheet, and the 64x64 UI atlas holds only the return button.
	 */
	private BuildableTexture mainTexture;
	private BuildableTexture uiTexture;

	private TextureCache textureRegions;
	private FontCache fonts;
	private AdView adView;

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		// get country
		Bundle b = this.getIntent().getExtras();
		// getSerializable gives null if the extra is absent; if the Intent has no extras bundle,
		// this line throws.
		country = (Region) b.getSerializable("enumCountry");
		
		this.engineFactory = new EngineFactory(this);
		return this.engineFactory.createEngine(false);
	}

	@Override
	public void onLoadResources() {
		// create texture cache
		this.textureRegions = createTextures();

		// This local cache shadows the field and is assigned to it after all three fonts are
		// registered.
		FontCache fonts = new FontCache();
		FontFactory.setAssetBasePath("font/");

			// Each font gets its own texture: the 72pt font needs 512x512, the 42pt font 256x256
			// and the 18pt font 128x128.
			Texture bigTexture = new Texture(512,
					512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			
			Texture mediumTexture = new Texture(256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			Texture smallTexture = new Texture(128,
					128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Create the fonts
			Font bigFont = FontFactory
					.createFromAsset(bigTexture, this,
							"ARDELANEY.ttf",72f, true,
							Color.BLUE);

			Font mediumFont = FontFactory
					.createFromAsset(mediumTexture, this,
							"ARDELANEY.ttf",42f, true,
							Color.BLUE);

			Font smallFont = FontFactory
					.createFromAsset(smallTexture, this,
							"ARDELANEY.ttf",18f, true,Color.BLUE);

			// Textures and fonts must both be loaded into their managers before the fonts can
			// draw.
			this.mEngine.getTextureManager().loadTextures(bigTexture,
					mediumTexture, smallTexture);

			this.mEngine.getFontManager().loadFonts(bigFont,
					mediumFont,smallFont);
			
			
			// Keyed by TextSize names; only Big, Medium and Small exist in this activity's cache.
			fonts.putFont(TextSize.Big.name(), bigFont);
			fonts.putFont(TextSize.Medium.name(), mediumFont);
			fonts.putFont(TextSize.Small.name(), smallFont);
			
			this.fonts = fonts;

	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The scene gets one layer per LayerIndex entry.
		Scene scene = new Scene(LayerIndex.layers().length);
		
		levelScreen = new LevelSelectScene(this, scene, textureRegions,fonts,country);
		
		// Fills the level list as soon as the scene exists; onResume repeats this on later
		// resumes.
		levelScreen.refreshLevels();
		// Touches stay bound to the area that received their down event.
		scene.setTouchAreaBindingEnabled(true);
		return scene;		
	}

	/**
	 * The banner is paused before the base class, and music is paused after it.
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
		// levelScreen is null on a resume that comes before onLoadScene; after that, the list is
		// rebuilt whenever the activity returns to the front.
		if(levelScreen != null )levelScreen.refreshLevels();
		MusicController.resume();
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the base class tears the activity down.
		this.adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onSetContentView() {
		
        // Unlike the count mode screen, the banner stays visible and its ad is requested here at
        // once; requests from the emulator and each listed device ID are marked as test requests.
        AdSize adSize = AdSize.BANNER;
        this.adView = new AdView(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // initialize ad request object
        AdRequest adRequest = new AdRequest.Builder()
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

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        
        
        RelativeLayout mainLayout = new RelativeLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        // mEngine from onLoadEngine must exist before setRenderer is called.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(mEngine);
        
        
        // Copying the base class's surface params keeps the engine's sizing, and the surface is
        // centered.
        RelativeLayout.LayoutParams surfaceViewLayoutParams = new
            RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        
        // Starts from the same copy, then becomes full width and wrapped height, pinned to the
        // bottom.
        RelativeLayout.LayoutParams adViewLayoutParams = new
            RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
            adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
            adViewLayoutParams.width = LayoutParams.MATCH_PARENT;
            
        //add
        mainLayout.addView(mRenderSurfaceView,surfaceViewLayoutParams);
        // Added last, so it is drawn above the surface.
        mainLayout.addView(adView, adViewLayoutParams);
        
        this.setContentView(mainLayout, layoutParams);
	}
	

	// ===========================================================
	// Methods
	// ===========================================================

	private TextureCache createTextures() {
		// Regions are added first so build can pack them all at once.
		TextureCache regions = new TextureCache();
		TextureRegionFactory.setAssetBasePath("gfx/");
		mainTexture = new BuildableTexture(512, 1024, TextureOptions.DEFAULT);
		uiTexture = new BuildableTexture(64, 64, TextureOptions.DEFAULT); 

		// load additional textures
		regions.putRegion(SelectLevelTexture.SelectLevelTable.name(), TextureRegionFactory.createFromAsset(mainTexture, this, "SelectLevelTable.jpg")); 
		// The level rectangle sheet splits into 2 columns by 1 row, giving tiles 0 and 1.
		regions.putTiledRegion(LevelTexture.aLevelRect.name(), TextureRegionFactory.createTiledFromAsset(mainTexture, this, "aLevelRect.png",2, 1));
		
		regions.putRegion(SelectLevelTexture.Return.name(), TextureRegionFactory.createFromAsset(uiTexture, this, "Return.png")); 

		try {
			// Packs with 1 pixel of spacing between sources; a TextureSourcePackingException is
			// only logged, and both atlases are still loaded.
			mainTexture.build(new BlackPawnTextureBuilder(1));
			uiTexture.build(new BlackPawnTextureBuilder(1));
		} catch (TextureSourcePackingException e) {
			Debug.e(e);
		}

		this.mEngine.getTextureManager().loadTextures(mainTexture,uiTexture);

		return regions;
	}
}
