/*
 * Saves two earned trophies, opens the trophy room and checks its tiles, the name shown for a
 * tapped earned and unearned slot, and the way back.
 */
package com.evdeno.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.evdeno.CountMoneyMaster.ActivityCountMoneyMaster;
import com.evdeno.CountMoneyMaster.PreferencesUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrophyRoomTest {

    @Test
    public void roomShowsTheEarnedTrophiesAndNamesTheTappedOne() {
        PreferencesUser user = Player.user();
        user.IsGotInfiniteGold = true;
        user.IsGotTimeSilver = true;
        user.SaveToPreferences();
        Player player = new Player().play("280,640");
        // Tile 9 marks each unearned slot; the earned gold and silver trophies show tiles 2 and 4.
        assertEquals(asList(9, 9, 2, 9, 4, 9, 9, 9, 9), player.tiles(2));

        player.play("250,400");
        player.assertShows("  Sprite (205,322) 100x150\n", "ChangeableText (50,705) \"Time Mode - Silver Trophy\"");
        // An unearned slot is named only as ???.
        player.play("100,550");
        player.assertShows("  Sprite (60,489) 100x150\n", "ChangeableText (50,705) \"   ???\"");

        player.play("30,30");
        assertEquals(ActivityCountMoneyMaster.class, player.top().getClass());
    }
}
