package com.evdeno.CountMoneyMaster.CountMode;

import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.evdeno.CountMoneyMaster.Region;
import com.evdeno.core.FontCache;
import com.evdeno.core.LayerIndex;
import com.evdeno.core.TextureCache;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Level picker with fifteen buttons in a 5x3 grid. A button is unlocked when its number is at most
 * the saved CountModeBestLevel.
 */
public final class LevelSelectScene {

  /**
   * The return button.
   */
  private Sprite returnButton;

  /**
   * The background.
   */
  private Sprite tableBackground;

  /**
   * All the buttons of the levels.
   */
  private ArrayList<LevelButton> levelButtons = new ArrayList<>();

  //Communication game functions
  Region country;
  BaseGameActivity activity;
  Scene scene;
  TextureCache textures;
  FontCache fonts;

  /**
   * Constructor.
   * 
   * @param activity = Main Activity
   * @param scene = GameScene
   * @param textures = TextureCache
   * @param fonts = FontCache
   * @param country = region of the money
   */
  public LevelSelectScene(BaseGameActivity activity, Scene scene, TextureCache textures, FontCache fonts, Region country) {
    this.activity = activity;
	this.scene = scene;
	this.textures = textures;
	this.fonts = fonts;
    this.country = country;
    
    buildTable();
  }

  /**
   * Build the table.
   */
  private void buildTable() {
    returnButton = new LevelReturnButton(this, 0.0f, 0.0f, this.textures.getRegion(SelectLevelTexture.Return.name()));
	this.scene.getChild(LayerIndex.FOREGROUND).attachChild(this.returnButton);
	this.scene.registerTouchArea(this.returnButton);

    //Background
    tableBackground = new Sprite(0.0f, 0.0f, this.textures.getRegion(SelectLevelTexture.SelectLevelTable.name()));
    this.scene.getChild(LayerIndex.BACKGROUND).attachChild(tableBackground);
    tableBackground.setScaleCenter(0.0f, 0.0f);
    // Draws the table texture at double size, anchored at the top-left.
    tableBackground.setScale(2.0f);
    
    //Buttons to select levels
    for (int i = 0; i < 15; i++) {
      // Column is i % 5 and row is i / 5. For example, i = 7 is column 2, row 1 at (210, 295).
      // Buttons are numbered i + 1, from 1 to 15.
      int column = i % 5;
      int row = i / 5;
      float x = column * 86.0f + 38.0f, y = row * 120.0f + 175.0f;
      LevelButton levelButton = new LevelButton(this, x, y, i + 1);
      levelButtons.add(levelButton);
    }
  }

  /**
   * Refresh the level table and buttons.
   */
  public final void refreshLevels() {
	 
    //Fetch user data and refresh the level table
	  PreferencesUser prefs = new PreferencesUser(this.activity);
	  prefs.LoadFromPreferences();
	  for (int i = 0; i < levelButtons.size(); i++) {
		  LevelButton levelButton = levelButtons.get(i);
		  int unlockLevel = prefs.CountModeBestLevel;
	      // Clears any earlier tint before the lock state is applied.
	      levelButton.sprite.setColor(1.0f, 1.0f, 1.0f);
		  // Strictly greater than the best level means locked. With a best level of 4, buttons 1
		  // to 4 are open.
		  if (unlockLevel < levelButton.level) { //Check whether a level has been unlocked
			 levelButton.locked = true;
			 levelButton.sprite.setCurrentTileIndex(0);
			 levelButton.levelText.setVisible(false);
		  } else {
			 levelButton.locked = false;
			 levelButton.sprite.setCurrentTileIndex(1);
			 levelButton.levelText.setText("" + levelButton.level);
			 levelButton.levelText.setVisible(true);
			 // The text offset depends on the number: 15 px for single digits, 4 px for 10, 7 px
			 // for 11 to 15.
			 if (levelButton.level < 10) {
				levelButton.levelText.setPosition(levelButton.x + 15.0f, levelButton.y + 7.0f);
			 } else if (levelButton.level == 10) {
				levelButton.levelText.setPosition(levelButton.x + 4.0f, levelButton.y + 7.0f);
			 } else {
				levelButton.levelText.setPosition(levelButton.x + 7.0f, levelButton.y + 7.0f);
			 }
		  }
	  }
  }
}
