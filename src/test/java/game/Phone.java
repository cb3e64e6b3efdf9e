/*
 * Phone: a stand-in for the device, not a test. It runs the real app in Robolectric and does only
 * the device's part: it steps the clock and the main looper a frame at a time, sends touches and
 * the back key, and takes screenshots.
 *
 *   mvn -q test -Dtest=Phone -Dtouches=FILE
 *
 * FILE has one command a line: "down X Y", "move X Y", "up X Y" (screen pixels), "back",
 * "wait N" (N frames) and "screen FILE" (a PNG of the screen). With no -Dtouches it runs 60 frames
 * and writes target/screen.png.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class Phone {
    private GameActivity activity;
    /**
     * Start time of the current gesture. Moves and ups reuse it until the next down.
     */
    private long downTime;

    @Test
    public void run() throws Exception {
        ActivityController<GameActivity> controller =
                Robolectric.buildActivity(GameActivity.class).create().start().resume();
        activity = controller.get();
        String touches = System.getProperty("touches");
        // An unset or empty property runs the default script.
        List<String> lines = touches == null || touches.isEmpty()
                ? Arrays.asList("wait 60", "screen target/screen.png")
                : Files.readAllLines(Paths.get(touches));
        for (String line : lines) {
            // A blank line splits to a single empty word, which falls to default. Unknown commands
            // are ignored the same way.
            String[] p = line.trim().split("\\s+");
            switch (p[0]) {
                case "down":
                    // Set before the DOWN is sent, so the whole gesture shares one down time.
                    downTime = SystemClock.uptimeMillis();
                    touch(MotionEvent.ACTION_DOWN, p);
                    break;
                case "move":
                    touch(MotionEvent.ACTION_MOVE, p);
                    break;
                case "up":
                    touch(MotionEvent.ACTION_UP, p);
                    break;
                case "back":
                    activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait":
                    // N of 0 or less runs no frames. A missing or non-numeric N ends the run with
                    // an exception.
                    for (int i = Integer.parseInt(p[1]); i > 0; i--) {
                        frame();
                    }
                    break;
                case "screen":
                    screen(new File(p[1]));
                    break;
                default:
                    break;
            }
        }
        // The activity is taken down in lifecycle order once the script ends.
        controller.pause().stop().destroy();
    }

    private void frame() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * These coordinates are screen pixels, unlike GameCase.touch, which takes game units. Bad
     * numbers throw NumberFormatException.
     */
    private void touch(int action, String[] p) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                Float.parseFloat(p[1]), Float.parseFloat(p[2]), 0);
        activity.gv.dispatchTouchEvent(event);
        event.recycle();
    }

    private void screen(File file) throws Exception {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The bitmap is display-sized, and gv draws straight into it outside the view hierarchy.
        Bitmap bitmap = Bitmap.createBitmap(display.getWidth(), display.getHeight(),
                Bitmap.Config.ARGB_8888);
        activity.gv.draw(new Canvas(bitmap));
        // A bare file name has no parent, so there are no directories to make.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
