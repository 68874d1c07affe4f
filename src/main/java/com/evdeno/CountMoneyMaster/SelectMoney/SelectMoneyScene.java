/*
 * Builds the currency-selection screen on a given scene: a background stretched to fill the
 * screen, a return button and four currency panels, each on its LayerIndex layer. The activity,
 * the scene and the region cache are stored in package-visible fields first, because the button
 * and CountryPanel read them while being built and when touched.
 */
package com.evdeno.CountMoneyMaster.SelectMoney;

import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import com.evdeno.CountMoneyMaster.Region;

public final class SelectMoneyScene {
	
	Scene scene;
	
	private Sprite background;
	private Sprite returnButton;
	
	private CountryPanel usPanel;
	private CountryPanel jpPanel;
	private CountryPanel euPanel;
	private CountryPanel twPanel;
	
	BaseGameActivity activity;
	
	TextureCache regions;
	
	public SelectMoneyScene(final BaseGameActivity activity, Scene scene, TextureCache regions, FontCache fonts) {
		
		this.activity = activity;
		this.scene = scene;
		this.regions = regions;
		
		/* 背景 */
		TextureRegion backgroundRegion = this.regions.getRegion(SelectMoneyElement.Background.name());
		this.background = new Sprite(0, 0, backgroundRegion);
		this.scene.getChild(LayerIndex.BACKGROUND).attachChild(this.background);
		// Scaling about the top-left corner by 480/width and 800/height makes the image fill a
		// 480x800 area exactly; for example, a 240x400 region is scaled by 2 on both axes.
		this.background.setScaleCenter(0.0f, 0.0f);
		this.background.setScale(480.0f / backgroundRegion.getWidth(), 800.0f / backgroundRegion.getHeight());
		
		/* 返回 */
		this.returnButton = new BackButtonSprite(this, 0,0,this.regions.getRegion(SelectMoneyElement.Return.name()));
		this.scene.getChild(LayerIndex.BUTTON).attachChild(this.returnButton);
		
		/* 註冊返回鈕到觸碰區域 */
		this.scene.registerTouchArea(this.returnButton);
		
		// The panels alternate between x 66 and x 192 as they go down the screen, in a zigzag.
		this.usPanel = new CountryPanel(this, 66, 61, Region.US);
		this.jpPanel = new CountryPanel(this, 192, 242, Region.JP);
		this.euPanel = new CountryPanel(this, 66, 416, Region.EU);
		this.twPanel = new CountryPanel(this, 192, 598, Region.TW);
	}
}
