/*
 * Models one draggable coin: it picks a random face for the current region, maps that face index
 * to a point value, and counts how many times it was dropped. DraggableCoin reports each
 * successful drop, after which checkAchievements may show a record toast and at most one new
 * trophy. bind must be called before the first drop, because the drop handler reads scoreDisplay
 * and nextCoin. The constructor creates the sprite and attaches it to the scene.
 */
package com.evdeno.CountMoneyMaster;

import android.widget.Toast;

import com.evdeno.core.LayerIndex;

import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

// Represents a coin object.
public final class Coin {
	
	GameScene game;
	AnimatedSprite sprite;
	int value;
	int denomIndex;
	/**
	 * The coin whose face is shown next; on a drop, this coin copies its face and then that coin
	 * rerolls.
	 */
	Coin nextCoin;
	ScoreDisplay scoreDisplay;
	
	// Number of coin faces available for the current region.
	private int denomCount;
	private float startX, startY;
	
	public Coin(GameScene g, float x, float y, boolean alsoRegisterAreaTouch) {
		game = g;
		
		// The sprite rests at the origin, and DraggableCoin measures drop distance from that
		// point.
		startX = 0;
		startY = 0;
		
		// pickRandomDenomination draws from 0 to denomCount - 1, so each count must match the
		// cases in setDenomination. TW falls to the else branch, which has five faces.
		if (game.country == Region.US) {
			denomCount = 7;
		} else if (game.country == Region.JP) {
			denomCount = 4;
		} else if (game.country == Region.EU) {
			denomCount = 7;
		} else {
			denomCount = 5;
		}
		
		sprite = new DraggableCoin(this, startX, startY, g.textures.getTiledRegion(CoinTexture.Combo01.name()));
		game.scene.getChild(LayerIndex.SPRITES).attachChild(sprite);
		// When false, the sprite is drawn but does not receive touches until it is registered
		// elsewhere.
		if (alsoRegisterAreaTouch) game.scene.registerTouchArea(sprite);
		sprite.setScaleCenter(0, 0);
		// Scaling from the top-left corner makes the sprite 480 units wide; a tile 240 wide gives
		// a scale of 2.
		sprite.setScale(480.0f / sprite.getWidth());
		
		pickRandomDenomination();
	}
	
	/**
	 * Limits the record toast to once for each Coin instance.
	 */
	private boolean highRecordShown = false;
	public int dropCount = 0;
	private void showRecordToast() {
		highRecordShown = true;
		Toast.makeText(game.activity, "Congratulation\uff5eYou broke last high record", Toast.LENGTH_SHORT).show();
	}
	
	public final void unregisterTouch() {
		game.scene.unregisterTouchArea(sprite);
	}
	
	/**
	 * An index outside the region's cases gives value 0 but still sets that tile; for JP, index 2
	 * yields 5000.
	 */
	final void setDenomination(int denomIndex) {
		this.denomIndex = denomIndex;
		if (game.country == Region.US) {
			switch (this.denomIndex) {
			case 0: value = 1; break;
			case 1: value = 2; break;
			case 2: value = 5; break;
			case 3: value = 10; break;
			case 4: value = 20; break;
			case 5: value = 50; break;
			case 6: value = 100; break;
			default: value = 0; break;
			}
		} else if (game.country == Region.JP) {
			switch (this.denomIndex) {
			case 0: value = 1000; break;
			case 1: value = 2000; break;
			case 2: value = 5000; break;
			case 3: value = 10000; break;
			default: value = 0; break;
			}
		} else if (game.country == Region.EU) {
			switch (this.denomIndex) {
			case 0: value = 5; break;
			case 1: value = 10; break;
			case 2: value = 20; break;
			case 3: value = 50; break;
			case 4: value = 100; break;
			case 5: value = 200; break;
			case 6: value = 500; break;
			default: value = 0; break;
			}
		} else {
			switch (this.denomIndex) {
			case 0: value = 100; break;
			case 1: value = 200; break;
			case 2: value = 500; break;
			case 3: value = 1000; break;
			case 4: value = 2000; break;
			default: value = 0; break;
			}
		}
		
		// The tile shown is the raw index whatever the region, so faces in the texture must follow
		// each region's case order.
		sprite.setCurrentTileIndex(denomIndex);
	}
	
	private Random random = new Random();
	public final void bind(ScoreDisplay sd, Coin nc) {
		scoreDisplay = sd;
		nextCoin = nc;
	}
	
	public final void pickRandomDenomination() {
		setDenomination(random.nextInt(denomCount));
	}
	
	public final void checkAchievements() {
		// Check if high record is broken; if so, display a quick toast msg.
		if (!highRecordShown) {
			if (game.gameMode == GameMode.infiniteMode) {
				if (dropCount > game.userPrefs.InfiniteModeBestTouchUp && game.userPrefs.InfiniteModeBestTouchUp != 0) 
					showRecordToast();
			} else if (game.gameMode == GameMode.timeMode) {
				if (dropCount > game.userPrefs.TimeModeBestTouchUp && game.userPrefs.TimeModeBestTouchUp != 0) 
					showRecordToast();
			}
		}
		
		// The else-if chain grants at most one trophy per call, lowest tier first. At 1200 drops
		// with no trophies, this call awards copper, and silver waits for the next drop. Count
		// mode has no trophy checks here.
		if (game.gameMode == GameMode.infiniteMode) {
			if (!game.userPrefs.IsGotInfiniteCopper && dropCount > 500) {
				game.userPrefs.IsGotInfiniteCopper = true;
				game.trophyDialog.setTrophy(TrophyType.InfiniteCopper);
				game.trophyDialog.show();
			} else if (!game.userPrefs.IsGotInfiniteSilver && dropCount > 1000) {
				game.userPrefs.IsGotInfiniteSilver = true;
				game.trophyDialog.setTrophy(TrophyType.InfiniteSilver);
				game.trophyDialog.show();
			} else if (!game.userPrefs.IsGotInfiniteGold && dropCount > 1500) {
				game.userPrefs.IsGotInfiniteGold = true;
				game.trophyDialog.setTrophy(TrophyType.InfiniteGold);
				game.trophyDialog.show();
			}
		} else if (game.gameMode == GameMode.timeMode) {
			if (!game.userPrefs.IsGotTimeCopper && dropCount > 120) {
				game.userPrefs.IsGotTimeCopper = true;
				game.trophyDialog.setTrophy(TrophyType.TimeCopper);
				game.trophyDialog.show();
			} else if (!game.userPrefs.IsGotTimeSilver && dropCount > 170) {
				game.userPrefs.IsGotTimeSilver = true;
				game.trophyDialog.setTrophy(TrophyType.TimeSilver);
				game.trophyDialog.show();
			} else if (!game.userPrefs.IsGotTimeGold && dropCount > 210) {
				game.userPrefs.IsGotTimeGold = true;
				game.trophyDialog.setTrophy(TrophyType.TimeGold);
				game.trophyDialog.show();
			}
		}
	}
}
