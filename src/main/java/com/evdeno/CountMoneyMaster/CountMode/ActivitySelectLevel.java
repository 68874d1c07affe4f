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

/**
 * Level selection screen for a region. It shows the level grid over an ad banner and refreshes the
 * grid on resume.
 */
public class ActivitySelectLevel extends BaseGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================

	private Region country;

	private LevelSelectScene levelScreen;
	private EngineFactory engineFactory;

	private BuildableTexture mainTexture;
	private BuildableTexture uiTexture;

	private com.evdeno.core.TextureCache textureRegions;
	private com.evdeno.core.FontCache fonts;
	private AdView adView;

	@Override
	public void onLoadComplete() {
	}

	@Override
	public Engine onLoadEngine() {
		// get country
		Bundle b = this.getIntent().getExtras();
		// Throws if the activity is started without extras.
		country = (Region) b.getSerializable("enumCountry");
		
		this.engineFactory = new EngineFactory(this);
		return this.engineFactory.createEngine(false);
	}

	@Override
	public void onLoadResources() {
		// create texture cache
		this.textureRegions = createTextures();

		com.evdeno.core.FontCache fonts = new com.evdeno.core.FontCache();
		FontFactory.setAssetBasePath("font/");

			// The 72 pt font needs the 512x512 texture. The smaller sizes use 256 and 128.
			Texture FontTexture44 = new Texture(512,
					512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			
			Texture FontTexture42 = new Texture(256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			Texture FontTexture24 = new Texture(128,
					128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Create the fonts
			Font ARDELANEY48 = FontFactory
					.createFromAsset(FontTexture44, this,
							"ARDELANEY.ttf",72f, true,
							Color.BLUE);

			Font ARDELANEY42 = FontFactory
					.createFromAsset(FontTexture42, this,
							"ARDELANEY.ttf",42f, true,
							Color.BLUE);

			Font ARDELANEY24 = FontFactory
					.createFromAsset(FontTexture24, this,
							"ARDELANEY.ttf",18f, true,Color.BLUE);

			this.mEngine.getTextureManager().loadTextures(FontTexture44,
					FontTexture42, FontTexture24);

			this.mEngine.getFontManager().loadFonts(ARDELANEY48,
					ARDELANEY42,ARDELANEY24);
			
			
			fonts.putFont(TextSize.Big.name(), ARDELANEY48);
			fonts.putFont(TextSize.Medium.name(), ARDELANEY42);
			fonts.putFont(TextSize.Small.name(), ARDELANEY24);
			
			this.fonts = fonts;

	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		Scene scene = new Scene(LayerIndex.layers().length);
		
		levelScreen = new LevelSelectScene(this, scene, textureRegions,fonts,country);
		
		// Refreshes once at creation. onResume refreshes again after returning from a level.
		levelScreen.refreshLevels();
		scene.setTouchAreaBindingEnabled(true);
		return scene;		
	}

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
		// onResume can run before onLoadScene has created levelScreen, hence the null check.
		if(levelScreen != null )levelScreen.refreshLevels();
		MusicController.resume();
	}

	@Override
	protected void onDestroy() {
		this.adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onSetContentView() {
		
        AdSize adSize = AdSize.BANNER;
        this.adView = new AdView(this);
        adView.setAdSize(adSize);
        // Unlike the count mode screen, the ad is requested right away and left visible.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // initialize ad request object
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("63A9BB0DCFD0E749219132AEBB2E2BA2")
            .addTestDevice("7494436A96B47EC149B80BC8AD10D4D0")
            .addTestDevice("64E3107BD2C1EE2467E3D10695CBD78C")
            .addTestDevice("6B4C81CFE4D9B6BBBAC16ABCD1B7E8A2")
            .addTestDevice("2ABD84FB5EF092C0718539F3893A699F")
            .addTestDevice("182143ED5474CE169F22DEA3FDD05647")
            .addTestDevice("5AC9ADCCF9653C57BFED0EFF2DF9CF1B")
            .addTestDevice("5971838A816BDB16B23B91F354A98801")
            .addTestDevice("B862395B88B23CDF79A8A6AB8EEB6092")
            .addTestDevice("7217AB9D986DC9F7C66B0F492AC82BA9")
            .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        
        
        RelativeLayout mainLayout = new RelativeLayout(this);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(mEngine);
        
        
        android.widget.RelativeLayout.LayoutParams rl2 = new
            RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
        rl2.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        
        android.widget.RelativeLayout.LayoutParams rl = new
            RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl.height = LayoutParams.WRAP_CONTENT;
            rl.width = LayoutParams.MATCH_PARENT;
            
        //add
        mainLayout.addView(mRenderSurfaceView,rl2);
        mainLayout.addView(adView, rl);
        
        this.setContentView(mainLayout, fl);
	}
	

	// ===========================================================
	// Methods
	// ===========================================================

	private TextureCache createTextures() {
		TextureCache TextureRegions = new TextureCache();
		TextureRegionFactory.setAssetBasePath("gfx/");
		// A 512 wide by 1024 high atlas holds the level table and the level tile sheet. The sheet
		// is 2 columns by 1 row, so two frames.
		mainTexture = new BuildableTexture(512, 1024, TextureOptions.DEFAULT);
		// This 64x64 atlas only holds the Return icon, so a larger icon would fail packing.
		uiTexture = new BuildableTexture(64, 64, TextureOptions.DEFAULT); 

		// load additional textures
		TextureRegions.putRegion(SelectLevelTexture.SelectLevelTable.name(), TextureRegionFactory.createFromAsset(mainTexture, this, "SelectLevelTable.jpg")); 
		TextureRegions.putTiledRegion(LevelTexture.aLevelRect.name(), TextureRegionFactory.createTiledFromAsset(mainTexture, this, "aLevelRect.png",2, 1));
		
		TextureRegions.putRegion(SelectLevelTexture.Return.name(), TextureRegionFactory.createFromAsset(uiTexture, this, "Return.png")); 

		try {
			mainTexture.build(new BlackPawnTextureBuilder(1));
			uiTexture.build(new BlackPawnTextureBuilder(1));
		} catch (TextureSourcePackingException e) {
			Debug.e(e);
		}

		this.mEngine.getTextureManager().loadTextures(mainTexture,uiTexture);

		return TextureRegions;
	}
}
