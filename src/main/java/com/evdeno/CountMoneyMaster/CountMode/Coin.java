/*
 * Builds one coin for count mode. It stores the coin's position, index, value and scale, then
 * picks the coin texture strip for the region. It wraps that strip in a DraggableCoin sprite,
 * attaches the sprite to the sprites layer and registers it for touch. The sprite keeps a back
 * reference to this Coin, and touch handling reaches the game through it.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import java.math.BigDecimal;

import com.evdeno.CountMoneyMaster.CoinTexture;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.core.LayerIndex;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class Coin {
	CountModeGame game;
	float x;
	float y;
	int index;
	BigDecimal value;
	float scale;
	private Region country;
	AnimatedSprite sprite;
	
	public Coin(CountModeGame game, float x, float y, int index, BigDecimal value, float scale, Region country) {
		this.game = game;		
		this.x = x;
		this.y = y;
		this.index = index;
		this.value = value;
		this.scale = scale;
		this.country = country;
		// EU, JP and US each map to their own strip; every other region, null included, falls
		// through to the TWD strip.
		TiledTextureRegion region =
            	this.country == Region.EU ? this.game.textures.getTiledRegion(CoinTexture.CoinsEUR.name()) :
                this.country == Region.JP ? this.game.textures.getTiledRegion(CoinTexture.CoinsJPY.name()) :
                this.country == Region.US ? this.game.textures.getTiledRegion(CoinTexture.CoinsUSD.name()) :
                this.game.textures.getTiledRegion(CoinTexture.CoinsTWD.name());
		this.sprite = new DraggableCoin(this, this.x, this.y, region);
		this.sprite.setScale(this.scale);
		this.game.scene.getChild(LayerIndex.Sprites.ordinal()).attachChild(this.sprite);
		this.game.scene.registerTouchArea(this.sprite);
		
		// The coin starts at the game's current zIndex, level with the highest coin so far.
		// DraggableCoin raises that counter on each press.
		this.sprite.setZIndex(this.game.zIndex);
	}
}
