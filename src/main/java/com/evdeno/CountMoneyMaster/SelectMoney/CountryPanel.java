/*
 * Builds one currency panel for the selection screen. It maps the Region to the key of the
 * matching panel image and wraps that image in a touchable sprite at the given position. It then
 * attaches the sprite to the PANEL layer and registers it for touches.
 */
package com.evdeno.CountMoneyMaster.SelectMoney;

import org.anddev.andengine.entity.sprite.Sprite;

import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.core.LayerIndex;

public final class CountryPanel {
	
	SelectMoneyScene scene;
	private Sprite panelSprite;
	
	private float posX;
	private float posY;
	
	/**
	 * Package-visible so that CountryPanelTouchSprite can read it on a tap and pass it to the next
	 * activity.
	 */
	Region country;
	
	public CountryPanel(final SelectMoneyScene scene, final float posX, final float posY, final Region country) {
		this.scene = scene;
		this.posX = posX;
		this.posY = posY;
		this.country = country;
		
		String regionName = null;
		
		if (country == Region.US) {
			regionName = SelectMoneyElement.PanelUS.name();
		} else if (country == Region.JP) {
			regionName = SelectMoneyElement.PanelJP.name();
		} else if (country == Region.EU) {
			regionName = SelectMoneyElement.PanelEU.name();
		} else if (country == Region.TW) {
			regionName = SelectMoneyElement.PanelTW.name();
		}
		
		/* 建構國家面板 */
		this.panelSprite = new CountryPanelTouchSprite(this, this.posX, this.posY, this.scene.regions.getRegion(regionName));
		
		/* 將國家面板增加至畫面 */
		this.scene.scene.getChild(LayerIndex.PANEL).attachChild(this.panelSprite);
		
		/* 註冊國家面板至觸碰區域 */
		this.scene.scene.registerTouchArea(this.panelSprite);
	}
}
