/*
 * Builds the trophy room in its constructor: it loads the user's saved preferences, attaches a
 * back button, background, hidden blank-trophy sprite, dialog strip and message text to their
 * scene layers, then creates a 3 by 3 grid of Trophy objects, each passed whether its trophy is
 * earned. trophyBlank and messageText are package-visible for other classes here.
 */
package com.evdeno.CountMoneyMaster;

import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.SoundCache;
import com.evdeno.core.TextSize;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class TrophyRoomScreen {
	protected BaseGameActivity activity;
	public Scene scene;
	public TextureCache resources;
	
	private FontCache fontStore;
	
	private PreferencesUser preferences;
	
	// ===========================================================
	// Phisical objects
	// ===========================================================
	private Sprite backgroundSprite;
	Sprite trophyBlank;
	private Sprite returnButton;
	
	private Sprite dialogSprite;
	ChangeableText messageText;
    
	public TrophyRoomScreen(BaseGameActivity activity, Scene scene, TextureCache resources, SoundCache aSoundCache, FontCache fontStore) 
	{	
		this.activity = activity;
		this.scene = scene;
		this.resources = resources;
		
		this.fontStore = fontStore;
		this.preferences = new PreferencesUser(this.activity);
		// Must run before the Trophy rows below, which read the IsGot flags from these loaded
		// preferences.
		this.preferences.LoadFromPreferences();
		// Initilize input controls
		
		returnButton = new BackButton(this, 0, 0, this.resources.getRegion(DialogTexture.Return.name()));
		scene.getChild(LayerIndex.HUD).attachChild(returnButton);
		// Registering the touch area is what lets BackButton.onAreaTouched receive touches;
		// attaching it only draws it.
		scene.registerTouchArea(returnButton);
		
		backgroundSprite = new Sprite(0, 0, this.resources.getRegion(DialogTexture.Background.name()));				
		scene.getChild(LayerIndex.BACKGROUND).attachChild(backgroundSprite);	
		// Scaling about (0, 0) keeps the top-left corner in place, so the background doubles
		// toward the right and down.
		backgroundSprite.setScaleCenter(0, 0);
		backgroundSprite.setScale(2.0f);
		
		trophyBlank = new Sprite(0, 0, resources.getRegion(DialogTexture.ThophyBlank.name()));				
		scene.getChild(LayerIndex.SPRITES).attachChild(trophyBlank);
		trophyBlank.setVisible(false);	
		dialogSprite = new Sprite(0, 646, this.resources.getRegion(DialogTexture.Dialog.name()));				
		scene.getChild(LayerIndex.HUD).attachChild(dialogSprite);	
		dialogSprite.setScaleCenter(0, 0);
		dialogSprite.setScale(2.0f);
		// Starts empty, with room for 30 characters.
		messageText  = new ChangeableText(50, 705, this.fontStore.getFont(TextSize.Nomal_Medium.name()), "", 30);
		scene.getChild(LayerIndex.TEXT).attachChild(messageText);			
			
		// Columns sit 145 apart at x = 60, 205 and 350; rows at y = 155, 322 and 489 hold the
		// infinite, time and count trophies. The Trophy objects are not stored here.
		new Trophy(this, 60, 155, TrophyType.InfiniteCopper, this.preferences.IsGotInfiniteCopper);
		new Trophy(this, 60+145, 155, TrophyType.InfiniteSilver, this.preferences.IsGotInfiniteSilver);
		new Trophy(this, 60+145*2, 155, TrophyType.InfiniteGold, this.preferences.IsGotInfiniteGold);
		
		new Trophy(this, 60, 322, TrophyType.TimeCopper, this.preferences.IsGotTimeCopper);
		new Trophy(this, 60+145, 322, TrophyType.TimeSilver, this.preferences.IsGotTimeSilver);
		new Trophy(this, 60+145*2, 322, TrophyType.TimeGold, this.preferences.IsGotTimeGold);
				
		new Trophy(this, 60, 489, TrophyType.CountCopper, this.preferences.IsGotCountCopper);
		new Trophy(this, 60+145, 489, TrophyType.CountSilver, this.preferences.IsGotCountSilver);
		new Trophy(this, 60+145*2, 489, TrophyType.CountGold, this.preferences.IsGotCountGold);
	
	}	
}
