/*
 * Plays infinite mode through Player. Picking a money panel starts the game with that Region, and
 * each upward throw of a bill adds its value to the score. The tests save InfiniteModeBestTouchUp
 * first so they can check the record toast, the copper trophy and the best value stored when the
 * game ends. USD gives the dollar value of each bill tile.
 */
package com.evdeno.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdeno.CountMoneyMaster.ActivityCountMoneyMaster;
import com.evdeno.CountMoneyMaster.InfiniteMode.ActivityInfiniteMode;
import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.evdeno.CountMoneyMaster.Region;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfiniteModeTest {
    /** The US bills by tile. */
    private static final int[] USD = { 1, 2, 5, 10, 20, 50, 100 };
    /**
     * A drag from the middle of the screen to near the top, 350 px in ten moves.
     */
    private static final String THROW = "240,400>240,50;";

    @Test
    public void moneySelectionStartsTheTargetWithTheRegion() {
        // This tap hits the Infinite button and opens money selection with four panels.
        Player player = new Player().play("100,280");
        player.assertShows("BackButtonSprite (0,0)", "CountryPanelTouchSprite (66,61)", "CountryPanelTouchSprite (192,242)",
                "CountryPanelTouchSprite (66,416)", "CountryPanelTouchSprite (192,598)");
        player.play("300,310");
        assertEquals(ActivityInfiniteMode.class, player.top().getClass());
        assertEquals(Region.JP, player.top().getIntent().getSerializableExtra("enumCountry"));

        // The first Back ends the game and the second leaves it; the selection screen does not
        // come back because it finished itself.
        player.play("back;back");
        assertEquals("the selection closed itself", ActivityCountMoneyMaster.class, player.top().getClass());
        player.play("100,280;30,30");
        assertEquals(ActivityCountMoneyMaster.class, player.top().getClass());
    }

    @Test
    public void throwingABillScoresItAndBackEndsTheGame() {
        PreferencesUser user = Player.user();
        user.InfiniteModeBestTouchUp = 5;
        user.SaveToPreferences();
        // This tap picks the USD panel; layer 2 holds the next bill at index 0 and the bill in
        // play at index 1, drawn on top.
        Player player = new Player().play("100,280;150,130");
        List<Integer> bills = player.tiles(2);
        int value = USD[bills.get(1)];

        player.play(THROW);
        player.assertShows("ChangeableText (160,5) \"" + value + "\"", "DraggableCoin (0,0) 480x720 tile " + bills.get(0) + "\n");
        // After a throw, the bill that was next becomes the one in play.
        assertEquals("the next bill comes up", bills.get(0), player.tiles(2).get(1));
        assertTrue(player.soundsPlayed().contains("mfx/Paper00.mp3"));

        // A drag of only 100 px leaves the bill at y -100 and does not score.
        player.play("240,400>240,300");
        player.assertShows("DraggableCoin (0,-100)", "ChangeableText (160,5) \"" + value + "\"");

        player.play("back");
        player.assertShows("ChangeableText (90,300) \"Infinite Mode\"", "\"Your score:\\nUSD" + value + "\"", "ad: shown, requested");
        // One throw counts as 1, which is below the saved 5, so the stored best stays.
        assertEquals("a lower count keeps the best", 5, Player.user().InfiniteModeBestTouchUp);
        player.play("back");
        assertEquals(ActivityCountMoneyMaster.class, player.top().getClass());
    }

    @Test
    public void recordToastOnceAndTrophyAfter500Drops() {
        PreferencesUser user = Player.user();
        user.InfiniteModeBestTouchUp = 2;
        user.SaveToPreferences();
        Player player = new Player().play("100,280;150,130;" + THROW.repeat(3));
        assertEquals("Congratulation\uff5eYou broke last high record", ShadowToast.getTextOfLatestToast());

        // 3 + 497 = 500 throws show no trophy yet; the next one, the 501st, shows the copper
        // trophy.
        player.play(THROW.repeat(497));
        assertFalse(player.screen().contains("You got"));
        player.play(THROW);
        player.assertShows("AnimatedSprite (60,325) 100x150 tile 0", "\"Congratulation~~~\\nYou got Copper Trophy\"");
        // The record toast shows only once across all 501 throws.
        assertEquals(1, ShadowToast.shownToastCount());
        // The dialog stays for 30 ticks of 0.1 s, so it is gone within 3 s.
        player.waitFor(3);
        assertFalse("the trophy dialog goes away by itself", player.screen().contains("You got"));

        player.play("30,30");
        user = Player.user();
        assertTrue(user.IsGotInfiniteCopper);
        // The saved best is the full count of 501 throws.
        assertEquals(501, user.InfiniteModeBestTouchUp);
    }
}
