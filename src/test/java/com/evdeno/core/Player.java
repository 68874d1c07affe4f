/*
 * Drives the app under Robolectric the way a player would. A stack of activity controllers mirrors
 * the back stack, with the foreground activity on top. Each step sends touches or Back keys to
 * that top activity, then lets 50 ms of looper time pass and calls follow. follow builds in-app
 * intents into new controllers and records other intents in outside, and it pops finished
 * activities. screen turns the top scene, music, sounds, toast, dialog and ad into text that the
 * tests search with assertShows.
 */
package com.evdeno.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evdeno.CountMoneyMaster.ActivityCountMoneyMaster;
import com.evdeno.CountMoneyMaster.PreferencesUser;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the app as a player would: starts the launcher activity under Robolectric, then taps,
 * drags, presses Back and waits, following every activity that the app starts or finishes.
 */
public final class Player {
    /**
     * The camera size the menu scales its background to; touches are given in these units.
     */
    private static final float CAMERA_WIDTH = 480;
    private static final float CAMERA_HEIGHT = 800;

    /**
     * Uses ArrayDeque push and peek, so the head is the foreground activity.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Started intents that no activity of the app handles. */
    public final List<Intent> outside = new ArrayList<>();

    public Player() {
        // Clears the log so soundsPlayed counts only sounds played since this Player started.
        ShadowLog.clear();
        // setup creates, starts and resumes the launcher; push then follows anything it started
        // during that.
        push(Robolectric.buildActivity(ActivityCountMoneyMaster.class).setup());
    }

    /** Plays steps separated by ';': "x,y" a tap, "x1,y1>x2,y2" a drag, "back", "wait:S". */
    public Player play(String steps) {
        for (String step : steps.split(";")) {
            step = step.trim();
            // Empty steps, such as the one after a trailing ';', are skipped.
            if (step.isEmpty()) {
                continue;
            } else if (step.equals("back")) {
                key(KeyEvent.ACTION_DOWN);
                key(KeyEvent.ACTION_UP);
            } else if (step.startsWith("wait:")) {
                waitFor(Float.parseFloat(step.substring(5)));
            } else if (step.contains(">")) {
                String[] ends = step.split(">");
                drag(point(ends[0]), point(ends[1]));
            } else {
                float[] p = point(step);
                touch(MotionEvent.ACTION_DOWN, p);
                touch(MotionEvent.ACTION_UP, p);
            }
            // Every step gets 50 ms of time, so tick-driven updates and screen changes can happen
            // before the next step.
            waitFor(0.05f);
        }
        return this;
    }

    public Player waitFor(float seconds) {
        // Runs every task due within the period, so "wait:2.5" advances 2500 ms; the cast
        // truncates, so 0.0015 s becomes 1 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        follow();
        return this;
    }

    public Activity top() {
        return stack.peek().get();
    }

    public Scene scene() {
        // Needs a BaseGameActivity on top; any other activity fails the cast.
        return ((BaseGameActivity) top()).getEngine().getScene();
    }

    /** What the player sees: the foreground screen, its entities by layer, toast, dialog, ad. */
    public String screen() {
        StringBuilder out = new StringBuilder("activity: " + top().getClass().getSimpleName()
                + (top().isFinishing() ? " (finished)" : "") + "\n");
        Scene scene = scene();
        for (int i = 0; i < scene.getChildCount(); i++) {
            out.append("layer ").append(i).append(":\n");
            describe(scene.getChild(i), "  ", out);
        }
        out.append("music: ").append(MusicController.music != null && MusicController.music.isPlaying() ? "playing" : "stopped").append("\n");
        out.append("sounds played:");
        List<String> played = soundsPlayed();
        // Counts runs of equal neighbours and prints each name once at the end of its run: [a, a,
        // b] prints " a x2 b". run is reset to 0 and then raised to 1 by the loop.
        for (int i = 0, run = 1; i < played.size(); i++, run++) {
            if (i + 1 == played.size() || !played.get(i + 1).equals(played.get(i))) {
                out.append(" ").append(played.get(i)).append(run > 1 ? " x" + run : "");
                run = 0;
            }
        }
        out.append("\n");
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(oneLine(ShadowToast.getTextOfLatestToast())).append("\n");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Shows only a dialog whose context unwraps to the top activity, so a dialog left on a
        // covered screen is not listed.
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == top()) {
            out.append("dialog: ").append(oneLine(shadowOf(dialog).getTitle())).append(" - ")
                    .append(oneLine(shadowOf(dialog).getMessage())).append("\n");
        }
        // Takes the first AdView found depth-first in the window's views.
        AdView ad = find(top().getWindow().getDecorView(), AdView.class);
        if (ad != null) {
            out.append("ad: ").append(ad.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                    .append(ad.getLastRequest() != null ? ", requested" : ", not requested").append("\n");
        }
        for (Intent intent : outside) {
            out.append("started outside the app: ").append(intent.toUri(0)).append("\n");
        }
        return out.toString();
    }

    /** Fails unless the screen shows each of the lines. */
    public void assertShows(String... lines) {
        String screen = screen();
        for (String line : lines) {
            // Matches substrings, so a fragment like "ChangeableText (81," is enough.
            assertTrue(line + " in\n" + screen, screen.contains(line));
        }
    }

    /** The sound assets played so far, in order. */
    public List<String> soundsPlayed() {
        List<String> played = new ArrayList<>();
        // Each log entry under the "Sound" tag counts as one play, and its message is the asset
        // path the tests compare with, such as "mfx/CashReg2.mp3".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
            played.add(item.msg);
        }
        return played;
    }

    private static void describe(Entity entity, String indent, StringBuilder out) {
        for (int i = 0; i < entity.getChildCount(); i++) {
            Entity child = entity.getChild(i);
            // Skipping a hidden entity also skips everything under it.
            if (!child.isVisible()) {
                continue;
            }
            out.append(indent).append(child.getClass().getSimpleName())
                    .append(" (").append(Math.round(child.getX())).append(",").append(Math.round(child.getY())).append(")");
            if (child instanceof Sprite) {
                Sprite sprite = (Sprite) child;
                // Uses the scaled size, so the scaled menu background prints as 480x800.
                out.append(" ").append(Math.round(sprite.getWidthScaled())).append("x").append(Math.round(sprite.getHeightScaled()));
            }
            if (child instanceof AnimatedSprite) {
                out.append(" tile ").append(((AnimatedSprite) child).getCurrentTileIndex());
            }
            if (child instanceof ChangeableText) {
                out.append(" \"").append(oneLine(((ChangeableText) child).getText())).append("\"");
            }
            out.append("\n");
            describe(child, indent + "  ", out);
        }
    }

    /** The activity that a dialog's context wraps. */
    private static Context owner(Context context) {
        // Unwraps the ContextWrapper chain until it reaches an Activity or a context that is not a
        // wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static String oneLine(CharSequence text) {
        // Escapes line breaks so every entity stays on one line; the tests therefore write "\\n".
        return String.valueOf(text).replace("\n", "\\n");
    }

    private static float[] point(String text) {
        String[] xy = text.trim().split(",");
        return new float[] { Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()) };
    }

    private void drag(float[] from, float[] to) {
        touch(MotionEvent.ACTION_DOWN, from);
        // Sends ten moves at equal steps, so 240,400>240,50 passes y 365, 330 and so on down to
        // 50, then lifts at the end point.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, new float[] { from[0] + (to[0] - from[0]) * i / 10, from[1] + (to[1] - from[1]) * i / 10 });
        }
        touch(MotionEvent.ACTION_UP, to);
    }

    /** Sends a touch at camera coordinates to the render surface, in its own pixels. */
    private void touch(int action, float[] p) {
        View view = find(top().getWindow().getDecorView(), RenderSurfaceView.class);
        // Converts camera units to surface pixels; before layout the width is 0 and the scale
        // falls back to 1.
        float sx = view.getWidth() > 0 ? view.getWidth() / CAMERA_WIDTH : 1;
        float sy = view.getHeight() > 0 ? view.getHeight() / CAMERA_HEIGHT : 1;
        long now = SystemClock.uptimeMillis();
        // The event is obtained from a pool, so it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, p[0] * sx, p[1] * sy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void key(int action) {
        // A down and an up event together make one Back press.
        top().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Searches depth-first and returns the first match, or null if there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void push(ActivityController<? extends Activity> controller) {
        stack.push(controller);
        // Follows straight away, so activities started while the new one was set up are handled
        // too.
        follow();
    }

    /** Starts the activities that the top one asked for, and drops the top one once finished. */
    private void follow() {
        // Runs pending tasks first so any startActivity or finish they contain has happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<? extends Activity> current = stack.peek();
        Intent next = shadowOf(current.get()).getNextStartedActivity();
        while (next != null) {
            // Only an intent naming a component in the app's package is built here; any other
            // intent, including one without a component, goes to outside and the loop goes on.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(current.get().getPackageName())) {
                // Follows Android's order: pause the current activity, set up the new one, then
                // stop the old one, or destroy it and drop it from the stack if it finished
                // itself.
                current.pause();
                ActivityController<? extends Activity> started = start(next);
                if (current.get().isFinishing()) {
                    current.stop().destroy();
                    stack.remove(current);
                } else {
                    current.stop();
                }
                push(started);
                // push has already followed the new top, so this call is done.
                return;
            }
            outside.add(next);
            next = shadowOf(current.get()).getNextStartedActivity();
        }
        // The last activity is never popped, so top stays valid; a finished launcher prints as
        // "(finished)".
        if (current.get().isFinishing() && stack.size() > 1) {
            current.pause();
            stack.pop();
            // The activity underneath is brought back before the finished one is destroyed, and
            // follow runs again in case it has finished or started something too.
            stack.peek().start().resume();
            current.stop().destroy();
            follow();
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Builds the activity with the intent, so getIntent in the tests returns the extras
            // that were sent.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The player's saved records and trophies, read by the app's own preferences class. */
    public static PreferencesUser user() {
        // The constructor writes the defaults if nothing is saved, so a fresh run reads
        // CountModeBestLevel 1.
        PreferencesUser user = new PreferencesUser(RuntimeEnvironment.getApplication());
        user.LoadFromPreferences();
        return user;
    }

    /** The tile of each visible animated sprite on a layer, in drawing order. */
    public List<Integer> tiles(int layer) {
        List<Integer> tiles = new ArrayList<>();
        Entity entities = scene().getChild(layer);
        for (int i = 0; i < entities.getChildCount(); i++) {
            Entity child = entities.getChild(i);
            // Hidden sprites and non-animated entities are left out, so coins already dropped in
            // the bag no longer count.
            if (child.isVisible() && child instanceof AnimatedSprite) {
                tiles.add(((AnimatedSprite) child).getCurrentTileIndex());
            }
        }
        return tiles;
    }
}
