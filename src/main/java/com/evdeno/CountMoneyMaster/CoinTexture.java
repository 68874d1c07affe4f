package com.evdeno.CountMoneyMaster;

/**
 * Texture keys; Coin loads its face tiles by Combo01's name.
 */
public enum CoinTexture {
	Combo01, CoinsTWD, CoinsUSD, CoinsEUR, CoinsJPY
}
