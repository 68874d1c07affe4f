/*
 * Holds a fixed pool of 30 coins for a counting round and keeps their values and sprites in step.
 * The constructor creates all 30 at random spots with random denominations for the region.
 * resetCoins hides the whole pool and re-deals a chosen number of coins. total sums the values,
 * and hidden coins add nothing because their value is zeroed.
 */
package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.CountMoneyMaster.Denomination;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.core.LayerIndex;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Random;

public final class CoinField {

	// ===========================================================
	// Fields
	// ===========================================================

	private CountModeGame sceneOwner;
	private Region country;

	private ArrayList<Coin> coins = new ArrayList<>();
	private Random random = new Random();

	// ===========================================================
	// Constructors
	// ===========================================================

	public CoinField(CountModeGame sceneOwner, Region country) {
		this.sceneOwner = sceneOwner;
		this.country = country;
		
		this.spawnCoins();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Spawn coins.
	 */
	private void spawnCoins() {
		
		// x falls in 0..319 and y in 0..429, since nextInt excludes its bound.
		for (int i = 0; i < 30; i++) {
			
			float x = random.nextInt(320);
			float y = random.nextInt(430);
			
			BigDecimal tempValue;
			float tempScale;
			int tempIndex;
			
			// random face coin
			tempIndex = Denomination.pickRandom(country, random);
			
			tempValue = Denomination.getAmount(tempIndex);
			tempScale = Denomination.getWeight(tempIndex);
			Coin newCoin = new Coin(sceneOwner, x, y, tempIndex, tempValue,tempScale,country);
			this.coins.add(newCoin);
		}

		// re-sort the coin layer
		this.sceneOwner.scene.getChild(LayerIndex.SPRITES).sortChildren();
	}

	/*
	 * Get total coins.
	 * @return Total value of all coins.
	 */
	public final BigDecimal total() {
		// BigDecimal keeps the sum exact: 0.10 plus 0.25 gives 0.35 with no float rounding.
		BigDecimal total = new BigDecimal("0");
		
		for (int i = 0; i < this.coins.size(); i++) {
			total = total.add(this.coins.get(i).value);
		}
		
		return total;

	}	

	/*
	 * Hides all coins, then re-randomizes and shows count * 2 of them.
	 * @param count Half the number of coins to show.
	 */
	public final void resetCoins(int count) {
		// Every coin is first zeroed, hidden and parked off screen at (-480, -800), so coins that
		// are not re-dealt add 0 to total.
		for (int i = 0; i < 30; i++) {
			Coin coin = this.coins.get(i);
			coin.value = new BigDecimal("0");

			coin.x = -480;
			coin.y = -800;
			coin.sprite.setPosition(coin.x,coin.y);
			coin.sprite.setVisible(false);
		}

		// count must be at most 15, since the pool holds 30; count 5 re-deals coins 0 to 9 and
		// leaves 10 to 29 hidden, and count 0 or less shows none.
		for (int i = 0; i < count*2; i++) {
			Coin coin = this.coins.get(i);
			float x = random.nextInt(320);
			float y = random.nextInt(430);
			
			BigDecimal tempValue;
			float tempScale;
			int tempIndex;
			
			// random face coin
			tempIndex = Denomination.pickRandom(country, random);
			
			tempValue = Denomination.getAmount(tempIndex);
			tempScale = Denomination.getWeight(tempIndex);
			
			coin.x = x;
			coin.y = y;
			
			coin.index = tempIndex;
			coin.value = tempValue;
			coin.scale = tempScale;
			
			// group of coin
			int group = Denomination.getGroup(coin.index);
			// The denomination's group selects the frame in the coin tile sheet.
			coin.sprite.setCurrentTileIndex(group);
			
			coin.sprite.setPosition(coin.x,coin.y);
			coin.sprite.setScale(coin.scale);
			coin.sprite.setVisible(true);
		}
	}

} // end on CoinField class
