/*
 * Two-tile sprite that flips the game's sound option on each touch-down, keeping the host's
 * soundToggle tile, the MusicController and the saved options in step. Tile 0 shows sound on and
 * tile 1 shows sound off.
 */
package com.evdeno.CountMoneyMaster;

import com.evdeno.core.MusicController;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

final class SoundToggleSprite extends AnimatedSprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private ActivityCountMoneyMaster activity;

	// ===========================================================
	// Constructors
	// ===========================================================
	SoundToggleSprite(final ActivityCountMoneyMaster activity, final float pX, final float pY, final TiledTextureRegion pTextureRegion) {
		// Fixed at (10, 600).
		super(10, 600, pTextureRegion);
		this.activity = activity;
	}	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		{
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				if (activity.gameOptions.IsSoundOn) {
					// Turning sound off: the flag is cleared first so MusicController receives
					// false, and only then is music paused.
					activity.gameOptions.IsSoundOn = false;
					activity.soundToggle.setCurrentTileIndex(1);
					MusicController.setPlayEnabled(activity.gameOptions.IsSoundOn);
					MusicController.pause();
				}
				else
				{
					// Turning sound on: the click plays here without checking the flag, because
					// the flag is still false at this point.
					activity.cashRegSound.play();
					activity.gameOptions.IsSoundOn = true;
					activity.soundToggle.setCurrentTileIndex(0);
					MusicController.setPlayEnabled(activity.gameOptions.IsSoundOn);
					MusicController.resume();
				}
				
				// Runs after both branches, so the new IsSoundOn value is written to preferences
				// straight away.
				activity.gameOptions.SaveToPreferences();
			}
		}
		return true;
	}
}
