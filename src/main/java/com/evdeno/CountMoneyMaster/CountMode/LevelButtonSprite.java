/*
 * Handles presses on a level-select tile. When the tile is not locked, a press greys the sprite
 * and starts ActivityCountMode, with the screen's region and the tile's level in the intent
 * extras. Other touch actions and presses on locked tiles change nothing.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import android.content.Intent;
import android.os.Bundle;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class LevelButtonSprite extends AnimatedSprite {

	private LevelButton button;
	
	LevelButtonSprite(LevelButton button, float x, float y, TiledTextureRegion region) {
		super(x, y, region);
		this.button = button;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchX, float touchY) {
		switch (sceneTouchEvent.getAction()) {
		
		case TouchEvent.ACTION_DOWN:	
			if(!this.button.locked) {
				//Indicate a button click
				this.button.sprite.setColor(0.7f, 0.7f, 0.7f);
						
				//Switch to count mode
				Bundle bundle = new Bundle();
				// ActivityInfiniteMode reads its region from the same enumCountry key with
				// getSerializable.
				bundle.putSerializable("enumCountry", this.button.screen.country);
				bundle.putInt("Level", this.button.level);
				
				Intent intent = new Intent(this.button.screen.activity, ActivityCountMode.class);
			    intent.putExtras(bundle);
			    this.button.screen.activity.startActivity(intent);
			}
			break;
		}
		// true is returned for every action, so the touch is consumed even on a locked tile.
		return true;
	}
}
