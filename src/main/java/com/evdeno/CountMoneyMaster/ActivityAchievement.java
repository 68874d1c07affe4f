/*
 * Runs the trophy room screen as an AndEngine game activity. The base activity calls onLoadEngine,
 * then onLoadResources, then onLoadScene. The resource step packs the achievement images into one
 * 512x1024 buildable texture and makes four fonts, each on its own texture. Both are stored in
 * name-keyed caches held in fields, and the scene step hands those caches to TrophyRoomScreen.
 * Background music is paused and resumed along with the activity.
 */
package com.evdeno.CountMoneyMaster;

import android.graphics.Color;
import android.graphics.Typeface;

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
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class ActivityAchievement extends BaseGameActivity {

    private BuildableTexture buildableTexture;
    private TextureCache textureRegions;
    private FontCache fontMap;
    private EngineFactory engineFactory;

    private TextureCache createTextureRegions() {
        TextureCache textureRegions = new TextureCache();
        // The asset base path is set before any createFromAsset call, so relative paths such as
        // "Return.png" resolve under gfx/.
        TextureRegionFactory.setAssetBasePath("gfx/");
        buildableTexture = new BuildableTexture(512, 1024, TextureOptions.DEFAULT);
        addTextureRegion(textureRegions, DialogTexture.Background.name(), "Achievement/award table-1.png");
        addTextureRegion(textureRegions, DialogTexture.ThophyBlank.name(), "Achievement/copper award-b.png");
        addTextureRegion(textureRegions, DialogTexture.Dialog.name(), "Achievement/Dialog.png");
        addTextureRegion(textureRegions, DialogTexture.Return.name(), "Return.png");

        // The trophy sheet is cut into 5 columns by 2 rows, which gives 10 tiles that share one
        // region.
        textureRegions.putTiledRegion(TrophyTexture.Trophies.name(),
                TextureRegionFactory.createTiledFromAsset(buildableTexture, this, "Achievement/Trophies.png", 5, 2));

        try {
            // Regions only get their positions inside the texture when build runs, so it has to
            // come before loadTextures; the builder leaves 1 pixel between packed images. A
            // packing failure is only logged.
            this.buildableTexture.build(new BlackPawnTextureBuilder(1));
        } catch (final TextureSourcePackingException e) {
            Debug.e(e);
        }
        this.mEngine.getTextureManager().loadTextures(this.buildableTexture);

        return textureRegions;
    }

    /**
     * All regions are added to this.buildableTexture, so that texture has to exist first, as
     * createTextureRegions makes sure.
     */
    private void addTextureRegion(TextureCache textureRegions, String name, String path) {
        textureRegions.putRegion(name, TextureRegionFactory.createFromAsset(this.buildableTexture, this, path));
    }


    @Override
    public void onLoadComplete() {
    }

    @Override
    public Engine onLoadEngine() {
        // The factory is kept in a field; false is passed through unchanged to createEngine.
        this.engineFactory = new EngineFactory(this);
        return engineFactory.createEngine(false);
    }

    @Override
    public void onLoadResources() {
        // mEngine is first available here, after onLoadEngine has returned it, and the texture
        // step needs its texture manager.
        this.textureRegions = createTextureRegions();

        FontCache fontMap = new FontCache();
        FontFactory.setAssetBasePath("font/");

        final Texture texture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Only this font uses the system bold typeface at size 26; the other three use the asset
        // font at 72, 36 and 18, with textures that shrink to match.
        final Font font = new Font(texture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true, Color.BLUE);

        final Texture fontTexture1 = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final Texture fontTexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final Texture fontTexture3 = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        final Font font1 = FontFactory.createFromAsset(fontTexture1, this, "ARDELANEY.ttf", 72, true, Color.BLUE);
        final Font font2 = FontFactory.createFromAsset(fontTexture2, this, "ARDELANEY.ttf", 36, true, Color.BLUE);
        final Font font3 = FontFactory.createFromAsset(fontTexture3, this, "ARDELANEY.ttf", 18, true, Color.BLUE);

        // Every texture and font has to be registered with the engine's managers before it can be
        // drawn.
        this.mEngine.getTextureManager().loadTextures(fontTexture1, fontTexture2, fontTexture3, texture);
        this.mEngine.getFontManager().loadFonts(font1, font2, font3, font);

        // The keys are the TextSize enum names, so lookups have to use those same names.
        fontMap.putFont(TextSize.Nomal_Medium.name(), font);
        fontMap.putFont(TextSize.Big.name(), font1);
        fontMap.putFont(TextSize.Medium.name(), font2);
        fontMap.putFont(TextSize.Small.name(), font3);
        this.fontMap = fontMap;
    }

    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        // The scene gets one layer for each LayerIndex value.
        final Scene scene = new Scene(LayerIndex.layers().length);
        new TrophyRoomScreen(this,scene,textureRegions,null,fontMap);

        // Once touch area binding is on, a touched area keeps receiving move and up events even
        // after the finger leaves it.
        scene.setTouchAreaBindingEnabled(true);

        return scene;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // MusicController is called statically, so pausing here affects any music it is playing,
        // not only this screen's.
        MusicController.pause();

    }
    @Override
    protected void onResume() {
        super.onResume();
        MusicController.resume();
    }
}
