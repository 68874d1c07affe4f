/*
 * Touchable panel sprite that sends the player into a game mode for the panel's currency. On
 * touch-down it dims itself and reads the TargetActivity extra from the intent that launched this
 * activity. It then starts the matching activity, passing the panel's Region as the serializable
 * extra enumCountry. The selection activity is finished afterwards in every case, including when
 * TargetActivity matches none of the three names and nothing is started.
 */
package com.evdeno.CountMoneyMaster.SelectMoney;

import android.content.Intent;
import android.os.Bundle;

import com.evdeno.CountMoneyMaster.CountMode.ActivitySelectLevel;
import com.evdeno.CountMoneyMaster.InfiniteMode.ActivityInfiniteMode;
import com.evdeno.CountMoneyMaster.TimeMode.ActivityTimeMode;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

final class CountryPanelTouchSprite extends Sprite {
	
	private CountryPanel panel;
	
	CountryPanelTouchSprite(CountryPanel panel, float x, float y, TextureRegion region) {
		// Unlike the button sprites, the panel is placed at the position CountryPanel supplies.
		super(x, y, region);
		this.panel = panel;
	}
	
	@Override
    public final boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        switch(pAreaTouchEvent.getAction())
        {
                case TouchEvent.ACTION_DOWN:
                	// The 0.8 tint gives visual feedback before the screen switches.
                	this.setColor(0.8f, 0.8f, 0.8f);
                	
                	/* 透過之前按鍵的意圖取得目標 Activity */
                	String targetActivity = panel.scene.activity.getIntent().getExtras().getString("TargetActivity");
                	
                	/* 建構一個意圖 */
                	if (targetActivity.equals("ActivityInfiniteMode")) {
                		Bundle bundle = new Bundle();
                		// The Region enum travels as a Serializable under the key enumCountry,
                		// which the receiving activity must read back under the same key.
                		bundle.putSerializable("enumCountry", this.panel.country);
                		
                		Intent intent = new Intent(panel.scene.activity, ActivityInfiniteMode.class);
                		intent.putExtras(bundle);
                		
                		/* 啟動目標 Activity */
                		panel.scene.activity.startActivity(intent);
                	} else if (targetActivity.equals("ActivityTimeMode")) {
                		Bundle bundle = new Bundle();
                		bundle.putSerializable("enumCountry", this.panel.country);
                		
                		Intent intent = new Intent(panel.scene.activity, ActivityTimeMode.class);
                		intent.putExtras(bundle);
                		
                		/* 啟動目標 Activity */
                		panel.scene.activity.startActivity(intent);
                	} else if (targetActivity.equals("ActivityCountMode")) {
                		// Count mode does not start a game directly; it opens ActivitySelectLevel
                		// with the same currency so that a level can be chosen first.
                		Bundle bundle = new Bundle();
                		bundle.putSerializable("enumCountry", this.panel.country);
                		
                		Intent intent = new Intent(panel.scene.activity, ActivitySelectLevel.class);
                		intent.putExtras(bundle);
                		
                		/* 啟動目標 Activity */
                		panel.scene.activity.startActivity(intent);
                	}
                	
        			/* 關閉目前 Activity */
        			panel.scene.activity.finish();
                	
                	break;
        }
        // Every touch action is consumed, so touches never reach the layers under the panel.
        return true;
    }
}
