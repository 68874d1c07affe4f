/*
 * Integer ids for the nine trophies plus a placeholder, with helpers that turn an id into a
 * display name or a congratulation message. Ids 1 to 9 run by mode (infinite, time, count) and
 * then by metal (copper, silver, gold), and 10 is the placeholder.
 */
package com.evdeno.CountMoneyMaster;

public final class TrophyType {
    public static final int InfiniteCopper = 1;
    public static final int InfiniteSilver = 2;
    public static final int InfiniteGold = 3;
    public static final int TimeCopper = 4;
    public static final int TimeSilver = 5;
    public static final int TimeGold = 6;
    public static final int CountCopper = 7;
    public static final int CountSilver = 8;
    public static final int CountGold = 9;
    public static final int Placeholder = 10;
    
    public static String getTrophyName(int trophyType)
    {
    	// Ids outside 1..10 return this empty string; the longest name, "Infinite Mode - Silver
    	// Trophy", is 29 characters.
    	String result = "";
    	switch (trophyType) {
			case Placeholder:
				// The placeholder's name keeps its three leading spaces.
				result = "   ???";
				break;			
			case InfiniteCopper:
				result = "Infinite Mode - Copper Trophy";
				break;			
			case InfiniteSilver:
				result = "Infinite Mode - Silver Trophy";
				break;		
			case InfiniteGold:
				result = "Infinite Mode - Gold Trophy";
				break;		
			case TimeCopper:
				result = "Time Mode - Copper Trophy";
				break;			
			case TimeSilver:
				result = "Time Mode - Silver Trophy";
				break;		
			case TimeGold:
				result = "Time Mode - Gold Trophy";
				break;	
			case CountCopper:
				result = "Count Mode - Copper Trophy";
				break;			
			case CountSilver:
				result = "Count Mode - Silver Trophy";
				break;		
			case CountGold:
				result = "Count Mode - Gold Trophy";
				break;				
    	}
    	return result;
    }
    
    /**
     * Ten entries, with the placeholder last.
     */
    private static final int[] ids = new int[] {InfiniteCopper, InfiniteSilver, InfiniteGold, TimeCopper, TimeSilver, TimeGold, CountCopper, CountSilver, CountGold,
    	 Placeholder };


	/**
	 * @return the types
	 */
	public static int[] getIds() {
		// A copy is returned, so callers cannot change the stored order.
		return ids.clone();
	}
    
	public static String getCongratulationMessage(int trophyType) {
		String message = "???";
		String trophyMetal = "???";
		// The placeholder and any unknown id leave the metal as "???", giving
		// "Congratulation~~~\nYou got ???".
		switch (trophyType) {
			case InfiniteCopper :
			case TimeCopper :
			case CountCopper :
				trophyMetal = "Copper Trophy";
				break;
			case InfiniteSilver :
			case TimeSilver :
			case CountSilver :
				trophyMetal = "Silver Trophy";
				break;
			case InfiniteGold :
			case TimeGold :
			case CountGold :
				trophyMetal = "Gold Trophy";
				break;
		}
		
		message = "Congratulation~~~\nYou got " + trophyMetal;
		return message;
	}
}
