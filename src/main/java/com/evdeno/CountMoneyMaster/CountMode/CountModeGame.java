package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.CountMoneyMaster.GameMode;
import com.evdeno.CountMoneyMaster.GameScene;
import com.evdeno.CountMoneyMaster.PreferencesGameOptions;
import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.CountMoneyMaster.SoundEffect;
import com.evdeno.CountMoneyMaster.ResultDialog;
import com.evdeno.CountMoneyMaster.TrophyDialog;
import com.evdeno.CountMoneyMaster.TrophyType;
import com.evdeno.core.Callback;
import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.MusicController;
import com.evdeno.core.SoundCache;
import com.evdeno.core.TextSize;
import com.evdeno.core.TextureCache;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Count-mode play screen. It builds the sprites on the scene layers, checks answers entered on the
 * calculator, counts lives, awards trophies and saves the best level reached.
 */
public final class CountModeGame extends GameScene {

  private float touchX = 0.0f;
  private float touchY = 0.0f;
  boolean running = true;
  int lastLevel = Integer.MIN_VALUE;
  int level;
  private Sprite returnButton;
  Sprite calculatorButton;
  Calculator calculator;
  CoinField coinField;
  LivesHud lifeCounter;
  LevelClearText levelClearText;
  ChangeableText levelText;
  Sprite bagSprite;
  /**
   * The highest z-index given to a coin so far; a touched coin goes above all others.
   */
  int zIndex = 0;
  private Callback callback;

  /**
   * 背景
   */
  private Sprite background;
  /**
   * Mark shown on a correct answer.
   */
  private Sprite correctMark;
  
  private Sprite wrongMark;
  private TimerHandler timerHandler;

  /**
   * level is the level being played. It is shown in levelText, passed to resetCoins and
   * compared against the trophy thresholds.
   */
  public CountModeGame(BaseGameActivity activity, Scene theScene, TextureCache textures, FontCache fonts,
		      SoundCache sounds, Callback callback, Region country, int level) {
	  this.activity = activity;
	  
	  this.country = country;
	  
	  scene = theScene;
	  this.textures = textures;
	  this.fonts = fonts;
	  this.sounds = sounds;
	  this.callback = callback;
	  gameMode = GameMode.countMode;
	  
	  //Reads option data
	  gameOptions = new PreferencesGameOptions(this.activity);
	  gameOptions.LoadFromPreferences();
	  
	  //Reads user data
	  this.userPrefs = new PreferencesUser(this.activity);
	  this.userPrefs.LoadFromPreferences();
	  
	  this.level = level;
	  
	  //Return button
	  returnButton = new ReturnButton(this, 0.0f, 0.0f, this.textures.getRegion(GameTexture.Return.name()));
	  this.scene.getChild(LayerIndex.FOREGROUND).attachChild(this.returnButton);
	  this.scene.registerTouchArea(this.returnButton);
	  
	  //Switch calculator on button
	  calculatorButton = new CalculatorToggleButton(this, 415.0f, 2.0f, this.textures.getRegion(CalculatorTexture.SmallCalculator.name()));
	  this.scene.getChild(LayerIndex.FOREGROUND).attachChild(this.calculatorButton);
	  this.scene.registerTouchArea(this.calculatorButton);
	  
	  //Calculator
	  calculator = new Calculator(this, 82.0f, 320.0f);
	  // The calculator starts hidden. Only CalculatorToggleButton shows it.
	  calculator.setCalculatorShown(false);
	  
	  //Coin field
	  this.coinField = new CoinField(this, country);
	  this.coinField.resetCoins(level);
	  
	  //Lives counter
	  this.lifeCounter = new LivesHud(this, 265.0f, 5.0f);
	  
	  //Result Dialog
	  resultDialog = new ResultDialog(this);
	  
	  //Trophy dialog
	  trophyDialog = new TrophyDialog(this);
	  
	  //"GAME OVER" effect
	  gameOverText = new GameOverText(this);
	  
	  //"LEVEL CLEAR" effect
	  levelClearText = new LevelClearText(this);
	  
	  //Background
	  background = new Sprite(0.0f, 0.0f, this.textures.getRegion(GameTexture.Background.name()));
	  this.scene.getChild(LayerIndex.BACKGROUND).attachChild(background);
	  background.setScaleCenter(0.0f, 0.0f);
	  // Scales the texture to fill 480x800 whatever its pixel size. For example, a 240x400 region
	  // gets a scale of 2 on both axes. The scale centre at the origin keeps the top-left corner
	  // at (0,0).
	  background.setScale(480.0f / background.getWidth(), 800.0f / background.getHeight());
	  
	  //Level
	  this.levelText = new ChangeableText(100.0f, 0.0f, this.fonts.getFont(TextSize.Medium.name()), "Level:" + level, 10);
	  this.scene.getChild(LayerIndex.FOREGROUND).attachChild(this.levelText);
	  
	  //Bag of bills & coins
	  bagSprite = new Sprite(0.0f, 610.0f, this.textures.getRegion(GameTexture.Bag.name()));
	  this.scene.getChild(LayerIndex.ITEMS).attachChild(bagSprite);
	  
	  //Result
	  correctMark = new Sprite(115.0f, 70.0f, this.textures.getRegion(GameTexture.O.name()));
	  this.scene.getChild(LayerIndex.FOREGROUND).attachChild(this.correctMark);
	  // Both marks sit on the same spot and start hidden. Each answer shows only one of them.
	  this.correctMark.setVisible(false);
	  wrongMark = new Sprite(115.0f, 70.0f, this.textures.getRegion(GameTexture.X.name()));
	  this.scene.getChild(LayerIndex.FOREGROUND).attachChild(this.wrongMark);
	  this.wrongMark.setVisible(false);
	  
	  // Hint
	  if (level == 1) {
		  (new MusicController(activity)).showDialog("Hint", "1. count the money \n"
	        + "2. enter how much by calculator");
	  }
	  //Sounds
	  loadSounds();
	  
	  // Repeats every 0.1 s to animate the dialogs and effects. It is registered last so every
	  // object it updates already exists.
	  timerHandler = new TimerHandler(0.1f, true, new CountModeTickCallback(this));
	  running = true;
	  scene.registerUpdateHandler(timerHandler);
  }
  
  /**
   * Hides a sprite after delay seconds.
   */
  private void hideAfterDelay(Sprite sprite, float delay, boolean immediate) {
	  TimerHandler timerHandler;
	  
	  // One-shot timer (repeat is false). Each call adds a separate handler to the scene.
	  timerHandler = new TimerHandler(delay, false, new VisibilityTimerCallback(this, sprite, false));
	  scene.registerUpdateHandler(timerHandler);
  }

  /**
   * Effect shown when all lives are lost.
   */
  GameOverText gameOverText;

  /**
   * Freeze game, show success text, award a trophy, save game data, launch new level.
   */
  public final void onCorrectAnswer() {
	  //Play 'correct' sound
	  playCorrect();
	  //Show "O" and hide after 2 seconds
	  correctMark.setVisible(true);
	  hideAfterDelay(correctMark, 2.0f, false);
	  
	  //Stop user from entering any input
	  inputEnabled = false;
	  
	  //Show success effect "Level Clear"
	  levelClearText.show();
	  
	  //Check trophy
	  if(!userPrefs.IsGotCountCopper && this.level >= 5){
		  userPrefs.IsGotCountCopper = true;
		  trophyDialog.setTrophy(TrophyType.CountCopper);
		  trophyDialog.show();
	  }
	  else if(!userPrefs.IsGotCountSilver && this.level >= 10){
		  userPrefs.IsGotCountSilver = true;
		  trophyDialog.setTrophy(TrophyType.CountSilver);
		  trophyDialog.show();
	  }
	  else if(!userPrefs.IsGotCountGold && this.level >= 15){
		  userPrefs.IsGotCountGold = true;
		  trophyDialog.setTrophy(TrophyType.CountGold);
		  trophyDialog.show();
	  }
	  
	  //Update user data and save them
	  if (this.level + 1 > userPrefs.CountModeBestLevel) {
		  userPrefs.CountModeBestLevel = this.level + 1;
	  }
	  // Saved on every correct answer, which also persists any trophy flag set above.
	  userPrefs.SaveToPreferences();
	  
	  //Run placeholder task on the UI thread
	  activity.runOnUiThread(new PlaceholderRunnable(this));
  }
  
  /**
   * Lower the lives count and decide whether the player loses the current level
   */
  public final void onWrongAnswer() {
	  //Play 'wrong answer' sound
	  playWrong();
	  //Show "X" and hide it after 2 seconds
	  wrongMark.setVisible(true);
	  hideAfterDelay(wrongMark, 2.0f, false);
	 
	  //Count down lives counter by one
	  lifeCounter.loseLife();
	  
	  // The game ends at zero lives or fewer. Until then the player can keep entering answers.
	  if (lifeCounter.lives <= 0) {
		  //Stop answer input
		  inputEnabled = false;
		  //Show "GAME OVER"
		  gameOverText.show();
 	      //Show the correct answer
		  activity.runOnUiThread(new AnswerToastRunnable(this));
		  //Hide calculator
		  calculator.setCalculatorShown(false);
		  //Show the banner ad, as the other modes do at their end
		  activity.runOnUiThread(new Runnable() {
			  public void run() {
				  callback.run();
			  }
		  });
	  }
  }

  /**
   * A coin was let go on the bag.
   */
  final void onCoinCaught() {
	  play(sounds.getSound(SoundEffect.MoneyInBag.name()));
  }
}
