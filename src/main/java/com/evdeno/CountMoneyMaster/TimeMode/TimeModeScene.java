/*
 * Runs one timed round. It wires two linked coins, a score display, a clock, a go countdown and a
 * growing "TIME UP" label onto the shared scene, then drives them all from a repeating 0.1 second
 * timer. onAction starts the label's 10-tick growth. When that growth ends, onTimeUp stops coin
 * touches, posts the activity callback to the UI thread, shows the result dialog and saves the
 * best drop count. The running flag gates every tick.
 */
package com.evdeno.CountMoneyMaster.TimeMode;

import com.evdeno.CountMoneyMaster.ActionListener;
import com.evdeno.CountMoneyMaster.CompletionListener;
import com.evdeno.CountMoneyMaster.TimeModeTimer;
import com.evdeno.CountMoneyMaster.Coin;
import com.evdeno.CountMoneyMaster.GameMode;
import com.evdeno.CountMoneyMaster.GameScene;
import com.evdeno.CountMoneyMaster.GoCountdown;
import com.evdeno.CountMoneyMaster.PreferencesGameOptions;
import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.CountMoneyMaster.ResultDialog;
import com.evdeno.CountMoneyMaster.ScoreDisplay;
import com.evdeno.CountMoneyMaster.TrophyDialog;
import com.evdeno.core.Callback;
import com.evdeno.core.FontCache;
import com.evdeno.core.SoundCache;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public final class TimeModeScene extends GameScene implements TimeUpListener, ActionListener, CompletionListener {
	private Coin nextCoin;
	private Coin topCoin;
	ScoreDisplay scoreDisplay;
	TimeModeTimer clock;
	TimeUpText timeUpText;
	GoCountdown countdown;
	
	/**
	 * The activity's callback, run at time up to show the ad.
	 */
	Callback listener;
	
	public TimeModeScene(BaseGameActivity activity, Scene scene, TextureCache textures, FontCache fonts, SoundCache sounds, Region country, 
			Callback listener) {
		// base vars
		this.activity = activity;
		this.listener = listener;
		this.scene = scene;
		this.textures = textures;
		this.fonts = fonts;
		this.sounds = sounds;
		this.country = country;
		this.gameMode = GameMode.timeMode;
		
		this.gameOptions = new PreferencesGameOptions(this.activity);
		this.gameOptions.LoadFromPreferences();
		
		this.userPrefs = new PreferencesUser(this.activity);
		this.userPrefs.LoadFromPreferences();
		
		this.resultDialog = new ResultDialog(this);
		this.trophyDialog = new TrophyDialog(this);

		// touch
		this.nextCoin = new Coin(this, 0, 0, false);
		this.topCoin = new Coin(this, 0, 0, true);
		// score
		this.scoreDisplay = new ScoreDisplay(this, 160, 5);
		this.clock = new TimeModeTimer(this, this, 70, 0);
		this.timeUpText = new TimeUpText(this, this, 120, 360);
		this.countdown = new GoCountdown(this, this, 185, 300);
		
		this.nextCoin.bind(scoreDisplay, topCoin);
		// Each coin is bound to the other coin and to the score display.
		this.topCoin.bind(scoreDisplay, nextCoin);
		
		// sounds
		this.loadSounds();
		
		// Fires every 0.1 s and repeats, so 10 ticks take about one second.
		this.timerHandler = new TimerHandler(0.1f, true, new TimerTickCallback(this));
		// start timer right away
		running = true;
		this.scene.registerUpdateHandler(this.timerHandler);
	}

	void onTick() {
		if (this.running) {
			this.clock.update();
			this.countdown.update();
			// grow the "TIME UP" text until its countdown runs out
			final TimeUpText text = this.timeUpText;
			// onAction sets 10 frames at scale 1, and each tick adds 0.05. After 10 ticks (about 1
			// s) the label reaches scale 1.5, and onTimeUp fires once when the count hits 0.
			if (text.countdownFrames > 0) {
				text.countdownFrames--;
				text.scale += 0.05f;
				text.label.setScale(text.scale);
				if (text.countdownFrames == 0) {
					// Goes through the label's listener, which the constructor set to this scene.
					text.listener.onTimeUp();
				}
			}
			this.scoreDisplay.animateBonus();
			this.resultDialog.update();
			this.trophyDialog.update();
		}
	}

	@Override
	public final void onAction() {
		final TimeUpText text = this.timeUpText;
		text.scale = 1;
		text.label.setScale(text.scale);
		text.label.setVisible(true);
		// Restarting sets the scale back to 1 and the count back to 10, even if a growth was
		// already under way.
		text.countdownFrames = 10;
	}

	@Override
	public final void onTimeUp() {
		// Stops further touches on the top coin once time is up.
		this.topCoin.unregisterTouch();
		// The ad view may only be changed on the UI thread, so the activity callback is posted
		// there rather than run on this tick's thread.
		this.activity.runOnUiThread(new ShowTimeUpTask(this));
		
		// show the score dialog
		String resultMessage = "Your score:\n" + Region.getCurrencyCode(this.country) + this.scoreDisplay.getScore();
		this.resultDialog.setScore("TIME MODE", resultMessage);
		this.resultDialog.show();
		
		// Only a strictly higher drop count replaces the stored best.
		if (this.topCoin.dropCount > this.userPrefs.TimeModeBestTouchUp) {
			this.userPrefs.TimeModeBestTouchUp = this.topCoin.dropCount;
		}
		// Saved at every time up, whether or not the best changed.
		this.userPrefs.SaveToPreferences();
		
		this.activity.runOnUiThread(new ResultDelayTask(this));
	}
	
	@Override
	public final void onComplete() {
		this.clock.reset();
	}
	
	/**
	 * Read on every tick; while it is false, nothing updates or animates.
	 */
	boolean running = true;
	private TimerHandler timerHandler;
}
