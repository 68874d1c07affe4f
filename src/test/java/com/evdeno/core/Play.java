package com.evdeno.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test -Dtest=Play -Dtaps="x,y;x1,y1>x2,y2;back;wait:S" plays the steps from the
 * main menu and prints the screen the player ends on.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        // With no taps property, no step is played and the menu is printed.
        System.out.print(new Player().play(System.getProperty("taps", "")).screen());
    }
}
