/*
 * Checks the main menu through Player: each control's place and tile, that the music plays, that
 * the sound toggle is saved across a fresh start, and which screen or outside intent each control
 * opens. Every new Player starts the launcher again, so the saved options carry between Players
 * within a test.
 */
package com.evdeno.core;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evdeno.CountMoneyMaster.ActivityAchievement;
import com.evdeno.CountMoneyMaster.ActivityCountMoneyMaster;
import com.evdeno.CountMoneyMaster.SelectMoney.ActivitySelectMoney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void startOpensTheMenuWithMusic() {
        Player player = new Player();
        // The background alone fills layer 0 at the camera's 480x800.
        player.assertShows("activity: ActivityCountMoneyMaster\nlayer 0:\n  Sprite (0,0) 480x800\n");
        player.assertShows("InfiniteModeButton (0,226)", "TimeModeButton (123,351)", "CountModeButton (0,450)",
                "AchievementButton (234,592)", "MoreAppsButton (338,588)", "SoundClickSprite (115,592)",
                "SoundToggleSprite (10,600) 100x100 tile 0", "FinishButton (2,2)", "music: playing");
    }

    @Test
    public void soundToggleSwitchesSoundOffAndOnAcrossARestart() {
        // Turns sound off, then taps the click sprite, which stays silent because sound is off.
        Player player = new Player().play("60,650;170,640");
        player.assertShows("SoundToggleSprite (10,600) 100x100 tile 1", "music: stopped");
        assertEquals("no click while sound is off", emptyList(), player.soundsPlayed());

        // A fresh launcher reads the saved option, so sound stays off.
        player = new Player();
        player.assertShows("SoundToggleSprite (10,600) 100x100 tile 1", "music: stopped");
        player.play("60,650");
        player.assertShows("SoundToggleSprite (10,600) 100x100 tile 0", "music: playing");
        // Turning sound back on plays the cash register once.
        assertEquals(asList("mfx/CashReg2.mp3"), player.soundsPlayed());
    }

    @Test
    public void controlsOpenTheirScreens() {
        // Each mode first opens money selection, which is told the game activity to start in
        // TargetActivity; skipPause keeps the music playing meanwhile.
        String[][] modes = { { "100,280", "ActivityInfiniteMode" }, { "300,400", "ActivityTimeMode" }, { "100,500", "ActivityCountMode" } };
        for (String[] mode : modes) {
            Player player = new Player().play(mode[0]);
            assertEquals(ActivitySelectMoney.class, player.top().getClass());
            assertEquals(mode[1], player.top().getIntent().getStringExtra("TargetActivity"));
            player.assertShows("music: playing");
        }
        assertEquals(ActivityAchievement.class, new Player().play("280,640").top().getClass());

        Player player = new Player().play("400,640");
        // The store intent names no app activity, so Player records it in outside instead of
        // starting it.
        assertEquals(1, player.outside.size());
        assertEquals("market://search?q=pub:\"Example Studio\"", player.outside.get(0).getDataString());
        // With checkActivities on, Robolectric fails a start whose intent no activity resolves,
        // and the menu stays on top.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("no store app", ActivityCountMoneyMaster.class, new Player().play("400,640").top().getClass());

        player = new Player().play("170,640");
        assertEquals(asList("mfx/CashReg2.mp3"), player.soundsPlayed());
        // The finish button at the corner finishes the launcher.
        assertTrue(new Player().play("30,30").top().isFinishing());
    }
}
