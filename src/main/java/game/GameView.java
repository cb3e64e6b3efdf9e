/*
 * Builds the map, player, joystick, info overlay and six screens, then runs a frame loop that
 * updates and redraws through a main-thread Handler. screen_id chooses what update advances and
 * what onDraw paints. In play, touches go to the joystick; on other screens they go to the current
 * screen. Everything is measured in game units, where the display height is 80 units and the width
 * follows the aspect ratio. play, win and lose switch screens and reset the joystick flags.
 */
package game;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import alvavik.Joytic;

import maps.MapGame;

import screens.LevelScreen;
import screens.LoseScreen;
import screens.PlayScreen;
import screens.ReadyScreen;
import screens.Screen;
import screens.TopScreen;
import screens.WinScreen;

import sprites.GameInfor;
import sprites.Player;
import sprites.Sprite;

public class GameView extends View {
    /**
     * Static copy of the context, overwritten by each new GameView.
     */
    public static Context CTX;
    public int status;
    public Handler handler = new Handler();
    public Joytic joytic;
    /**
     * Sprites are updated and drawn in list order every frame and cleared by play.
     */
    public List<Sprite> sprites = new ArrayList<Sprite>();
    public Map<Integer, Sprite> templates = new HashMap<Integer, Sprite>();
    public List<Screen> screens = new ArrayList<Screen>();
    public int screen_id = Screen.PLAY;
    public Screen screen;
    public MapGame map;
    public Player player;
    public float rate;
    public int w, h;
    public GameActivity ga;
    public GameApp app;
    public GameInfor gameInfor;
    /**
     * twin counts the frames left before a pending win is applied, and bwin marks that countdown
     * as running.
     */
    private int twin;
    private boolean bwin;

    public GameView(Context context) {
        super(context);
        CTX = context;
        ga = (GameActivity) context;
        app = (GameApp) getContext().getApplicationContext();
        // full has to run before init because Joytic lays out its buttons from w and h.
        full();
        init();
        loop();
    }

    private void full() {
        float ww = ga.getWindowManager().getDefaultDisplay().getWidth();
        float hh = ga.getWindowManager().getDefaultDisplay().getHeight();
        // the game area is 80 units high
        rate = hh / 80.0f;
        // For example, a 1280x720 display gives rate 9, w 142 and h 80.
        w = (int) (ww / rate);
        h = (int) (hh / rate);
    }

    private void init() {
        map = new MapGame(this);
        player = new Player(this);
        joytic = new Joytic(this);
        gameInfor = new GameInfor(this);
        new PlayScreen(this);
        new LoseScreen(this);
        new WinScreen(this);
        new TopScreen(this);
        new LevelScreen(this);
        new ReadyScreen(this);
        setScreen(Screen.TOP);
    }

    protected void onDraw(Canvas canvas) {
        // The title, level and ready screens draw alone over the background; the lose and win
        // screens draw on top of the frozen game; the play screen adds the joystick.
        canvas.drawColor(map.bkgr);
        switch (screen_id) {
            case Screen.PLAY:
                gameDraw(canvas);
                joytic.draw(canvas);
                break;
            case Screen.TOP:
            case Screen.LEVEL:
            case Screen.READY:
                screen.draw(canvas);
                break;
            default:
                gameDraw(canvas);
                screen.draw(canvas);
                break;
        }
    }

    private void gameDraw(Canvas canvas) {
        // The scale is applied before save, so it survives restore and gameInfor draws in game
        // units without the camera shift. The translate centres the player: with w 142 and
        // player.x 300, the world shifts by -229.
        canvas.scale(rate, rate);
        canvas.save();
        canvas.translate(w / 2 - player.x, 0);
        map.draw(canvas);
        for (int i = 0; i < sprites.size(); i++) {
            sprites.get(i).draw(canvas);
        }
        canvas.restore();
        gameInfor.draw(canvas);
    }

    private void update() {
        switch (screen_id) {
            case Screen.PLAY:
                gameUpdate();
                break;
            case Screen.TOP:
            case Screen.LEVEL:
            case Screen.READY:
                screen.update();
                break;
            default:
                gameUpdate();
                screen.update();
                break;
        }
    }

    /**
     * Nothing moves unless status is 0. After win starts the countdown at 100, the 101st update
     * takes twin below zero and calls win again, but only if the player is still in sprites;
     * otherwise the check repeats every frame.
     */
    private void gameUpdate() {
        if (status == 0) {
            map.update();
            for (int i = 0; i < sprites.size(); i++) {
                sprites.get(i).update();
            }
            if (bwin) {
                twin--;
                if (twin < 0) {
                    if (sprites.contains(player))
                        win();
                }
            }
        }
    }

    /**
     * Each pass updates once, requests a redraw and posts itself again, so frames follow as fast
     * as the message queue runs them, with no fixed rate.
     */
    private void loop() {
        update();
        invalidate();
        handler.post(new Runnable() {
            public void run() {
                loop();
            }
        });
    }

    /**
     * Starts a level: it clears sprites, resets the map, cancels any pending win countdown,
     * presets statusA to RIGHT and enables shooting.
     */
    public void play() {
        sprites.clear();
        map.reset();
        setScreen(Screen.PLAY);
        bwin = false;
        joytic.statusA = Joytic.RIGHT;
        joytic.statusB = Joytic.NOMOVE;
        joytic.statusC = Joytic.NOMOVE;
        joytic.shoot = true;
    }

    public void setScreen(final int id) {
        screen_id = id;
        // The id is used as the index into screens, so that list needs an entry at that position.
        screen = screens.get(id);
    }

    /**
     * The first call starts the countdown; the second call, made by gameUpdate, ends the level and
     * moves to the win screen.
     */
    public void win() {
        if (!bwin) {
            bwin = true;
            twin = 100;
        }
        else {
            bwin = false;
            // The joystick is cleared and shooting disabled so the win screen starts from no
            // input.
            joytic.statusA = Joytic.NOMOVE;
            joytic.statusB = Joytic.NOMOVE;
            joytic.statusC = Joytic.NOMOVE;
            joytic.shoot = false;
            app.level++;
            // Only a newly reached highest level unlocks and saves; replaying an earlier level
            // advances level without saving.
            if (app.level > app.unlock_level) {
                app.unlock_level = app.level;
                app.save();
            }
            setScreen(Screen.WIN);
        }
    }

    public void lose() {
        // Shows the lose screen after a one-second delay so the final moments of play stay visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setScreen(Screen.LOSE);
            }
        }, 1000);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Screens other than play get the raw event, and in play only the joystick sees it.
        if (screen_id != Screen.PLAY)
            screen.onTouch(event);
        else
            joytic.touch(event);
        return true;
    }

    /**
     * Only switches to the ready screen; sprites and map are reset by play.
     */
    public void ready() {
        setScreen(Screen.READY);
    }
}
