package game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import sprites.Sprite;

/**
 * Starts the real app on a landscape phone screen (640 x 360 pixels, 4.5 pixels a game unit) and
 * plays the device's part: frames, touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public abstract class GameCase {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;
    protected GameView gv;

    @Before
    public void startApp() {
        // The activity must be resumed before gv is read, because the view belongs to the running
        // activity.
        controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
        activity = controller.get();
        gv = activity.gv;
    }

    /** Steps n frames: the clock moves 16 ms, then the main looper runs one task. */
    protected void frames(int n) {
        for (int i = 0; i < n; i++) {
            // 16 ms is about one frame at 60 per second. runOneTask runs just the next queued
            // task, so each step is one turn of the loop.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Sends one touch to the GameView at (x, y) in game units. */
    protected void touch(int action, float x, float y) {
        // Game units are scaled by gv.rate to screen pixels, so x 10 at 4.5 becomes 45 px. Every
        // touch uses down time 0.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                x * gv.rate, y * gv.rate, 0);
        gv.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Puts s at (dx, dy) from the player and stamps it into the map. */
    protected <T extends Sprite> T place(T s, float dx, float dy) {
        // The offsets are from the player, not map origin. fill() writes the sprite into the map.
        s.x = gv.player.x + dx;
        s.y = gv.player.y + dy;
        s.fill();
        return s;
    }

    /** From the title, through the level picker and the ready screen, into play. */
    protected void play() {
        // The first tap opens the picker, the second starts the unlocked level on the ready
        // screen, and the third enters play.
        tap(gv.w / 2, gv.h / 2);
        tap(gv.w / 2, gv.h / 2);
        tap(gv.w / 2, gv.h / 2);
    }
}
