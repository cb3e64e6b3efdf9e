/*
 * Drives the app with GameCase's touches, frames and back key, and checks the screen flow from the
 * title through the level picker, the ready screen and play. It also covers level unlocking,
 * progress kept across a new GameApp, pausing and ending the frame loop, and music players being
 * released. Reflection reads Sound's private static fields to see the loaded sound ids and the
 * current media player.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import cutout.game.contrapix.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import screens.Screen;
import sounds.Sound;

public class AppTest extends GameCase {

    @Test
    public void startsOnTheTitleWithEverySoundLoadedFullscreenAndAwake() throws Exception {
        // Nothing has been touched yet, so the app must already be on the title screen right after
        // create, start and resume.
        assertEquals(Screen.TOP, gv.screen_id);
        Field field = Sound.class.getDeclaredField("soundIds");
        field.setAccessible(true);
        Map<?, ?> loaded = (Map<?, ?>) field.get(null);
        // Each public field of the generated R.raw class holds a raw resource id, and each id must
        // be a key of the sound map; the field name labels any failure.
        for (Field raw : R.raw.class.getFields()) {
            assertTrue(raw.getName(), loaded.containsKey(raw.getInt(null)));
        }
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void levelPickerStepsWithinBoundsAndStartsOnlyUnlockedLevels() {
        // The title changes screen on the release, not the press, so it is still TOP after
        // ACTION_DOWN alone.
        touch(MotionEvent.ACTION_DOWN, gv.w / 2, gv.h / 2);
        assertEquals(Screen.TOP, gv.screen_id);
        touch(MotionEvent.ACTION_UP, gv.w / 2, gv.h / 2);
        assertEquals(Screen.LEVEL, gv.screen_id);

        // 1, never below 1, then up to 2, which is locked
        tap(5, gv.h / 2);
        // The picker keeps the chosen 2 after the refused start: once unlock_level is raised, the
        // same centre tap starts level 2 with no new step.
        tap(5, gv.h / 2);
        tap(gv.w - 5, gv.h / 2);
        tap(gv.w / 2, gv.h / 2);
        assertEquals(Screen.LEVEL, gv.screen_id);
        assertEquals(1, gv.app.level);

        gv.app.unlock_level = 2;
        tap(gv.w / 2, gv.h / 2);
        assertEquals(Screen.READY, gv.screen_id);
        assertEquals(2, gv.app.level);
    }

    @Test
    public void aNewAppStartsOnTheLevelThatAWinSaved() {
        play();
        // gv.win() is called twice before the WIN screen is checked.
        gv.win();
        gv.win();
        assertEquals(Screen.WIN, gv.screen_id);

        // The instance initializer attaches the activity's application context before onCreate, so
        // the new app reads the preferences the win stored.
        GameApp fresh = new GameApp() {
            {
                attachBaseContext(activity.getApplicationContext());
            }
        };
        fresh.onCreate();
        assertEquals(2, fresh.unlock_level);
        assertEquals(2, fresh.level);
    }

    @Test
    public void winningAnEarlierLevelGoesOnToTheLevelAfterIt() {
        // With level 3 already unlocked, winning level 1 leaves unlock_level at 3, and the next
        // touch goes to READY for level 2.
        gv.app.unlock_level = 3;
        play();
        gv.win();
        gv.win();
        assertEquals(3, gv.app.unlock_level);
        touch(MotionEvent.ACTION_DOWN, gv.w / 2, gv.h / 2);
        assertEquals(Screen.READY, gv.screen_id);
        assertEquals(2, gv.app.level);
    }

    @Test
    public void backReturnsToTheTitleExceptInPlay() {
        tap(gv.w / 2, gv.h / 2);
        assertEquals(Screen.LEVEL, gv.screen_id);
        back();
        assertEquals(Screen.TOP, gv.screen_id);

        play();
        // Back is ignored during play, unlike on the picker or the lose screen.
        back();
        assertEquals(Screen.PLAY, gv.screen_id);

        // setScreen jumps straight to LOSE without playing to a loss.
        gv.setScreen(Screen.LOSE);
        back();
        assertEquals(Screen.TOP, gv.screen_id);
    }

    @Test
    public void pauseFreezesTheWorldAndDestroyStopsTheLoop() {
        play();
        frames(3);
        float x = gv.player.x;
        controller.pause();
        frames(5);
        assertEquals(x, gv.player.x, 0);
        // The same five frames now move player.x, so the pause stopped updates rather than the
        // player standing still.
        controller.resume();
        frames(5);
        assertNotEquals(x, gv.player.x, 0);

        controller.pause().stop().destroy();
        // status is set back to 0; player.x must still not change, so no update runs after
        // destroy.
        gv.status = 0;
        x = gv.player.x;
        frames(5);
        assertEquals(x, gv.player.x, 0);
    }

    @Test
    public void newMusicReleasesTheLastPlayer() throws Exception {
        // Every data source gets empty media info, so the shadow player accepts the raw resources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Field field = Sound.class.getDeclaredField("mPlayer");
        field.setAccessible(true);
        Sound.MAIN(activity, R.raw.stone, true);
        Sound.PLAY();
        MediaPlayer last = (MediaPlayer) field.get(null);
        Sound.MAIN(activity, R.raw.jump_crash, false);
        // Calling MAIN again must release the previous player, which leaves its shadow in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    /**
     * Only ACTION_DOWN is sent, through the activity's onKeyDown rather than the view.
     */
    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
