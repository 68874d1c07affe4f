/*
 * Plays time mode through scripted Player steps and checks the screen, sounds and saved user
 * record: the Ready/Go countdown and running clock, the amount after one throw, the TIME UP banner
 * before the result screen, and the trophy that comes one throw past 120.
 */
package com.evdeno.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdeno.CountMoneyMaster.ActivityCountMoneyMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeModeTest {
    /** The Taiwan bills by tile. */
    private static final int[] TWD = { 100, 200, 500, 1000, 2000 };
    /**
     * Each use is one throw in these tests; the first one shows its bill's amount and plays the
     * paper sound.
     */
    private static final String THROW = "240,400>240,50;";

    @Test
    public void readyGoThenTheClockRunsTheRoundDown() {
        Player player = new Player().play("300,400;300,670");
        player.assertShows("Sprite (70,0) 100x100", "\"60\"", "\"Ready\"");
        player.waitFor(1);
        player.assertShows("\"Go!\"", "\"60\"");
        player.waitFor(0.6f);
        assertFalse(player.screen().contains("\"Go!\""));
        player.waitFor(10);
        player.assertShows("ChangeableText (95,25) \"50\"");

        // The amount expected after the first throw is the bill for the tile second in layer 2's
        // list, e.g. tile index 2 gives 500.
        int value = TWD[player.tiles(2).get(1)];
        player.play(THROW);
        player.assertShows("ChangeableText (160,5) \"" + value + "\"");
        assertTrue(player.soundsPlayed().contains("mfx/Paper00.mp3"));
    }

    @Test
    public void timeUpGrowsThenTheResultShows() {
        Player player = new Player().play("300,400;150,130;wait:2;" + THROW);
        player.waitFor(60);
        player.assertShows("\"0\"", "ChangeableText (120,360) \"TIME UP\"");
        assertFalse(player.screen().contains("Your score"));
        player.waitFor(1);
        player.assertShows("\"TIME MODE\"", "\"Your score:\\nUSD", "ad: shown, requested");
        // The single throw of the round is saved as a best of 1.
        assertEquals(1, Player.user().TimeModeBestTouchUp);

        player.play("back");
        assertEquals(ActivityCountMoneyMaster.class, player.top().getClass());
    }

    @Test
    public void trophyAfter120DropsInARound() {
        // After 120 throws no trophy is shown yet; the 121st, below, brings the Copper one.
        Player player = new Player().play("300,400;150,130;wait:2;" + THROW.repeat(120));
        assertFalse(player.screen().contains("You got"));
        player.play(THROW);
        player.assertShows("AnimatedSprite (60,325) 100x150 tile 3", "\"Congratulation~~~\\nYou got Copper Trophy\"");
        player.waitFor(60);
        assertTrue(Player.user().IsGotTimeCopper);
    }
}
