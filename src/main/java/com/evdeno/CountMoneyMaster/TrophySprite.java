package com.evdeno.CountMoneyMaster;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

// Extension of AnimatedSprites used so that we can override events.
// Allows us to easily show a popup trophy when a user clicks on it.
final class TrophySprite extends AnimatedSprite {
	private Trophy owner;
	
	TrophySprite(Trophy t, float x, float y, TiledTextureRegion tsr) {
		super(x, y, tsr);
		owner = t;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float touchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			
			// Shared highlight and message, so the last tapped trophy replaces the previous one.
			owner.owner.trophyBlank.setPosition(owner.posX, owner.posY);
			owner.owner.trophyBlank.setVisible(true);

			String message;
			if (owner.earned)
				message = TrophyType.getTrophyName(owner.trophyLevel);
			else
				message = TrophyType.getTrophyName(TrophyType.Placeholder);
			owner.owner.messageText.setText(message);
			
			break;
		}
		// Always consumes the touch.
		return true;
	}
}
