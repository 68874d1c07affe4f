/*
 * Saves and restores a subclass's settings in Android SharedPreferences by reflection, keyed by
 * field name. The constructor fixes the file name once; LoadFromPreferences and SaveToPreferences
 * then walk the same fields in the same way, handling only non-private, non-final int, boolean,
 * String and float fields and passing over any other type.
 */
package com.evdeno.CountMoneyMaster;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

abstract public class PreferencesBase {
	protected Context mContext;
	private String mExtraSaveName;
	protected String PREF;
	public PreferencesBase(Context mContext, String extraPrefName) {
		this.mContext = mContext;
		this.mExtraSaveName = extraPrefName;
		// Example: a subclass com.evdeno.CountMoneyMaster.PreferencesUser given suffix "a" uses
		// the file "com.evdeno.CountMoneyMaster.PreferencesUser.a", so renaming the class changes
		// the file.
		PREF = getClass().getName();
		if (mExtraSaveName != null && !"".equals(mExtraSaveName))
			PREF += ("." + mExtraSaveName);
	}
	public void LoadFromPreferences() 
	{
		try{
			SharedPreferences mPrefs = mContext.getSharedPreferences(PREF, 0);
			// getDeclaredFields lists only fields declared in the runtime class itself, so
			// mContext, PREF and any inherited fields are never stored.
			Field fields[] = this.getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++){
				int modifier = fields[i].getModifiers();
				boolean isPrivate = Modifier.isPrivate(modifier);
				boolean isFinal = Modifier.isFinal(modifier);
		 				
				if (isPrivate || isFinal){
					continue;
				}
	 			
				// Keys not yet saved load as 0, false, "" or 0f.
				if (fields[i].getType() == int.class){        	        		 			
		 			fields[i].setInt(this,  mPrefs.getInt(fields[i].getName(), 0));
				}
				else if (fields[i].getType() == boolean.class){        	           
		 			fields[i].set(this,  mPrefs.getBoolean(fields[i].getName(), false));
				}
				else if (fields[i].getType() == String.class){
					fields[i].set(this, (mPrefs.getString(fields[i].getName(), "")));
				}
				else if (fields[i].getType() == float.class){
		 			fields[i].setFloat(this, mPrefs.getFloat(fields[i].getName(), 0));
				}
			}  
		}
		catch(Exception ex){
			// Any exception ends the loop, so fields after the failing one keep their current
			// values.
			Log.e("Debug", String.valueOf(ex.getMessage()));
		}
	}
	
	/**
	 * Package-private and abstract, so only subclasses in this package can implement it.
	 */
	abstract void SetDefaultValueAndSave();
	
	public void SaveToPreferences() 
	{
		try{
			SharedPreferences mPrefs = mContext.getSharedPreferences(PREF, 0);
			SharedPreferences.Editor editor = mPrefs.edit();
			Field fields[] = this.getClass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++){
				int modifier = fields[i].getModifiers();
				boolean isPrivate = Modifier.isPrivate(modifier);
				boolean isFinal = Modifier.isFinal(modifier);
		 				
				if (isPrivate || isFinal){
					continue;
				}
		 				
				if (fields[i].getType() == int.class){        	        		 			
					editor.putInt(fields[i].getName(), fields[i].getInt(this));
				}
				else if (fields[i].getType() == boolean.class){        	           
					editor.putBoolean(fields[i].getName(), fields[i].getBoolean(this));	
				}
				else if (fields[i].getType() == String.class){
					editor.putString(fields[i].getName(), fields[i].get(this).toString());
				}
				else if (fields[i].getType() == float.class){
					editor.putFloat(fields[i].getName(), fields[i].getFloat(this));
				}
			} 
			// Nothing is stored unless the loop finishes and reaches this commit.
			editor.commit();
		}
		catch(Exception ex){
			Log.e("Debug", String.valueOf(ex.getMessage()));
		}
	}
}
