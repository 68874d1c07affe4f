/*
 * Runs one infinite-mode game on the activity's scene. The constructor fills the shared GameScene
 * fields, loads option and user preferences, places the return button and dialogs, and links the
 * two coins to each other and to one ScoreDisplay. It then starts a repeating timer whose ticks
 * animate the score bonus and both dialogs while running is true. endGame() stops touch input,
 * signals the activity callback, shows the score and stores the best drop count.
 */
package com.evdeno.CountMoneyMaster.InfiniteMode;

import com.evdeno.CountMoneyMaster.Coin;
import com.evdeno.CountMoneyMaster.GameMode;
import com.evdeno.CountMoneyMaster.GameScene;
import com.evdeno.CountMoneyMaster.PreferencesGameOptions;
import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.CountMoneyMaster.ResultDialog;
import com.evdeno.CountMoneyMaster.ScoreDisplay;
import com.evdeno.CountMoneyMaster.ScreenTexture;
import com.evdeno.CountMoneyMaster.TrophyDialog;
import com.evdeno.core.Callback;
import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.SoundCache;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Infinite-mode scene: two linked Coins, a score display, dialogs and a 0.1-second update
 * loop.
 */
public final class InfiniteModeScene extends GameScene {
	private Callback callback;
	private Sprite returnButton;
	private TimerHandler timer;
	boolean running = true;
	/**
	 * Set by endGame. The activity's back-key handler reads it to close the activity instead of
	 * ending the game again.
	 */
	boolean finished = false;
	ScoreDisplay scoreDisplay;
	private Coin nextCoin;
	private Coin topCoin;
	
	public InfiniteModeScene(BaseGameActivity activity, Scene scene,
			TextureCache textures, FontCache fonts, SoundCache sounds, Region country, Callback callback) {
		this.activity = activity;
		this.callback = callback;
		this.scene = scene;
		this.textures =textures;
		this.fonts = fonts;
	    this.sounds = sounds;
		
	    this.country = country;
	    gameMode = GameMode.infiniteMode;
	    
	    this.gameOptions = new PreferencesGameOptions(this.activity);
		this.gameOptions.LoadFromPreferences();		
		this.userPrefs = new PreferencesUser(this.activity);
		this.userPrefs.LoadFromPreferences();
		    
		// Return button from game scene to home scene
		this.returnButton = new InfiniteButtonSprite(this, 0, 0, this.textures.getRegion(ScreenTexture.Return.name()));
		this.scene.getChild(LayerIndex.Buttons.ordinal()).attachChild(this.returnButton);
		this.scene.registerTouchArea(this.returnButton);
		
		this.resultDialog = new ResultDialog(this);
		this.trophyDialog = new TrophyDialog(this);
		
		this.nextCoin = new Coin(this, 0, 0, false);
		// topCoin, built with true, is the coin that endGame later unregisters from touch and
		// reads dropCount from.
		this.topCoin = new Coin(this, 0, 0, true);
		
		// Create the score display
        this.scoreDisplay = new ScoreDisplay(this, 160, 5);
        // Each coin is bound to the shared score display and to the other coin.
        this.nextCoin.bind(this.scoreDisplay, this.topCoin);
		this.topCoin.bind(this.scoreDisplay, this.nextCoin);
		this.loadSounds();
		// The timer fires every 0.1 s and repeats, each time reaching onTimerTick through
		// GameLoopCallback.
		this.timer = new TimerHandler(0.1f, true, new GameLoopCallback(this));
		this.running = true;
		this.scene.registerUpdateHandler(this.timer);	
	}

	// Called on every tick of the game loop timer
	final void onTimerTick() {
		if(this.running) {
			this.scoreDisplay.animateBonus();
			this.resultDialog.update();
			this.trophyDialog.update();
		}
	}

	/**
	 * The return button and the top coin stop taking touches before the result appears. finished
	 * is set before the callback, so the next back press closes the activity.
	 */
	final void endGame() {
		this.scene.unregisterTouchArea(this.returnButton);
		this.returnButton.setVisible(false);
		this.topCoin.unregisterTouch();
		this.finished = true;
		this.callback.run();
		String message = "Your score:\n";
		// The message is the currency code from Region.getCurrencyCode followed directly by the
		// score, on the line after "Your score:".
		message += Region.getCurrencyCode(this.country) + this.scoreDisplay.getScore();	        
        this.resultDialog.setScore("Infinite Mode", message);
        this.resultDialog.show();
        
        // The stored best drop count is only ever raised, never lowered, and preferences are saved
        // in both cases.
        if(this.topCoin.dropCount > this.userPrefs.InfiniteModeBestTouchUp) {
        	this.userPrefs.InfiniteModeBestTouchUp = this.topCoin.dropCount;
        }
        this.userPrefs.SaveToPreferences();
        this.activity.runOnUiThread(new InitRunnable(this));
	}
}
