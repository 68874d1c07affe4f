/*
 * Plays count mode end to end through Player: from the menu, the Count button and the Taiwan panel
 * open level selection. From there it picks a tile, drags coins into the bag and types their total
 * on the calculator. The helpers turn a number into keypad taps and add up the coins on layer 2
 * using the TWD value of each tile. Tests that need unlocked levels or trophies save
 * PreferencesUser records before starting, then read them back afterwards to check what the game
 * stored.
 */
package com.evdeno.core;

import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdeno.CountMoneyMaster.ActivityCountMoneyMaster;
import com.evdeno.CountMoneyMaster.CountMode.ActivityCountMode;
import com.evdeno.CountMoneyMaster.CountMode.ActivitySelectLevel;
import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.evdeno.CountMoneyMaster.Region;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CountModeTest {
    /** The Taiwan coins by tile. */
    private static final int[] TWD = { 1, 5, 10, 50 };
    /**
     * Indexed by digit value, each entry being that key's tap point: 0 sits on the bottom row
     * beside the point key, 1 to 3 on the row above, and 7 to 9 at the top.
     */
    private static final String[] DIGITS = { "159,750", "159,662", "257,662", "361,662", "159,574", "257,574", "361,574",
            "159,486", "257,486", "361,486" };
    /**
     * Each step already ends with ';', so steps can be joined by plain concatenation.
     */
    private static final String POINT = "219,750;", CLEAR = "278,750;", ENTER = "356,750;", CALCULATOR = "445,32;";
    /** Menu, Count, the Taiwan panel. */
    private static final String LEVELS = "100,500;300,670;";
    /**
     * The calculator body as the screen prints it; whether it appears tells the test if the
     * calculator is open.
     */
    private static final String BODY = "Sprite (82,320) 320x480";

    private static String keys(String number) {
        StringBuilder steps = new StringBuilder();
        for (char c : number.toCharArray()) {
            // '.' becomes the point key and a digit indexes DIGITS, so "12.5" gives the 1 key, the
            // 2 key, POINT, then the 5 key.
            steps.append(c == '.' ? POINT : DIGITS[c - '0'] + ";");
        }
        return steps.toString();
    }

    /** Counts the coins on the table, as the player does. */
    private static String total(Player player) {
        int sum = 0;
        // For tiles [1, 1] the sum is 5 + 5 = 10, returned as "10".
        for (int tile : player.tiles(2)) {
            sum += TWD[tile];
        }
        return "" + sum;
    }

    /** Steps for the tile of a level: 5 columns 86 apart, rows 120 apart. */
    private static String level(int level) {
        // For level 7: (6 % 5) * 86 + 78 = 164 and (6 / 5) * 120 + 215 = 335, which gives
        // "164,335;".
        return (78 + (level - 1) % 5 * 86) + "," + (215 + (level - 1) / 5 * 120) + ";";
    }

    @Test
    public void levelSelectionOpensUnlockedLevelsAndRefreshes() {
        PreferencesUser user = Player.user();
        user.CountModeBestLevel = 2;
        user.SaveToPreferences();
        Player player = new Player().play(LEVELS);
        // Level selection puts one tile per level on layer 2, 1 for open and 0 for locked, so a
        // best level of 2 gives two 1s and then thirteen 0s.
        List<Integer> tiles = new ArrayList<>(nCopies(2, 1));
        tiles.addAll(nCopies(13, 0));
        assertEquals(tiles, player.tiles(2));
        player.assertShows("LevelReturnButton (0,0)", "ChangeableText (53,182) \"1\"", "ChangeableText (139,182) \"2\"");

        player.play(level(3));
        assertEquals("a locked tile opens nothing", ActivitySelectLevel.class, player.top().getClass());
        player.play(level(2));
        assertEquals(ActivityCountMode.class, player.top().getClass());
        assertEquals(Region.TW, player.top().getIntent().getSerializableExtra("enumCountry"));
        player.assertShows("\"Level:2\"");

        // Opens the calculator, types the coins' total and enters it; the tap at 30,30 then leaves
        // the level.
        player.play(CALCULATOR + keys(total(player)) + ENTER + "30,30");
        assertEquals(ActivitySelectLevel.class, player.top().getClass());
        // The index of the last open tile plus one counts the open levels: 3 once level 2 is
        // cleared.
        assertEquals(3, player.tiles(2).lastIndexOf(1) + 1);
        player.play("30,30");
        assertEquals(ActivityCountMoneyMaster.class, player.top().getClass());
    }

    @Test
    public void coinLetGoOnTheBagDisappears() {
        Player player = new Player().play(LEVELS + level(1));
        player.assertShows("dialog: Hint - 1. count the money", "\"Level:1\"", "Sprite (0,610) 200x180",
                "Sprite (265,5) 40x40", "Sprite (310,5) 40x40", "Sprite (355,5) 40x40");
        assertEquals(2, player.tiles(2).size());

        Matcher coin = Pattern.compile("DraggableCoin \\((\\d+),(\\d+)\\) (\\d+)x(\\d+)").matcher(player.screen());
        assertTrue(coin.find());
        int size = Integer.parseInt(coin.group(3));
        // For a coin 60 wide, the tap lands (100 - 60) / 2 + 60 * 4 / 5 = 20 + 48 = 68 past its x.
        int x = Integer.parseInt(coin.group(1)) + (100 - size) / 2 + size * 4 / 5;
        int y = Integer.parseInt(coin.group(2)) + (100 - size) / 2 + size * 4 / 5;
        // The drop point lies inside the 200x180 sprite at (0,610) that the level shows.
        player.play(x + "," + y + ">100,700");
        assertEquals(1, player.tiles(2).size());
        assertTrue(player.soundsPlayed().contains("mfx/MoneyInBag.mp3"));
    }

    @Test
    public void calculatorEntersTheTotalAndTheNextLevelStarts() {
        Player player = new Player().play(LEVELS + level(1) + CALCULATOR);
        player.assertShows(BODY, "CalculatorKey (32,390) 90x80", "CalculatorKey (234,390) 80x80");
        player.play(CALCULATOR);
        assertFalse(player.screen().contains(BODY));

        player.play(CALCULATOR + keys("12.5"));
        // The display is right-aligned, one character every 32 px leftward from x 254, so "12.5"
        // runs from 254 back to 158.
        player.assertShows("ChangeableText (254,63) \"5\"", "ChangeableText (222,63) \".\"", "ChangeableText (190,63) \"2\"",
                "ChangeableText (158,63) \"1\"", "ChangeableText (126,63) \"\"");
        player.play(CLEAR + keys(total(player)) + ENTER);
        player.assertShows("Sprite (115,70) 250x250", "ChangeableText (68,270) \"LEVEL CLEAR\"");
        assertEquals(2, Player.user().CountModeBestLevel);

        // After two seconds the next level replaces the cleared one.
        player.waitFor(2);
        player.assertShows("\"Level:2\"", "Sprite (265,5) 40x40", "ChangeableText (254,63) \"0\"");
        assertFalse(player.screen().contains("LEVEL CLEAR"));
        assertEquals(4, player.tiles(2).size());
        player.play(keys(total(player)) + ENTER);
        player.assertShows("ChangeableText (68,270) \"LEVEL CLEAR\"");
    }

    @Test
    public void displayTakesEightCharactersAndOnePoint() {
        Player player = new Player().play(LEVELS + level(1) + CALCULATOR + keys("05"));
        // A leading zero is dropped, so "05" shows only "5".
        player.assertShows("ChangeableText (254,63) \"5\"", "ChangeableText (222,63) \"\"");
        player.play(CLEAR + POINT + POINT + keys("123456789"));
        // The second point is ignored and the display stops at eight characters, "0.123456": 6 at
        // x 254, 4 at 190, 0 at 254 - 7 * 32 = 30.
        player.assertShows("ChangeableText (254,63) \"6\"", "ChangeableText (30,63) \"0\"", "ChangeableText (190,63) \"4\"");
        assertFalse(player.screen().contains("\"7\""));
    }

    @Test
    public void wrongTotalsTakeTheHeartsThenTheGameIsOver() {
        // Entering with nothing typed counts as a wrong total and takes the heart at x 265.
        Player player = new Player().play(LEVELS + level(1) + CALCULATOR + ENTER);
        player.assertShows("Sprite (115,70) 250x250", "Sprite (310,5) 40x40");
        assertFalse(player.screen().contains("Sprite (265,5) 40x40"));
        assertTrue(player.soundsPlayed().contains("mfx/Wrong.mp3"));

        String total = total(player);
        // Two more wrong totals use up the last hearts and end the game, showing the correct
        // answer in a toast.
        player.play(ENTER + ENTER);
        player.assertShows("ChangeableText (81,", "\"GAME OVER\"", "toast: the answer is " + total, "ad: shown, requested");
        assertFalse(player.screen().contains("Sprite (355,5) 40x40"));
        assertFalse(player.screen().contains(BODY));
    }

    @Test
    public void lastLevelGivesTheGoldTrophyAndTheClearAllToast() {
        PreferencesUser user = Player.user();
        user.CountModeBestLevel = 15;
        user.IsGotCountCopper = true;
        user.IsGotCountSilver = true;
        user.SaveToPreferences();
        Player player = new Player().play(LEVELS + level(15) + CALCULATOR);
        // Level 15 lays out 30 coins.
        assertEquals(30, player.tiles(2).size());
        player.play(keys(total(player)) + ENTER);
        player.assertShows("\"Congratulation~~~\\nYou got Gold Trophy\"");
        assertTrue(Player.user().IsGotCountGold);

        player.waitFor(2);
        assertEquals("Congratulation\uff5eYou clear all level", ShadowToast.getTextOfLatestToast());
        player.assertShows("\"Level:15\"");
    }
}
