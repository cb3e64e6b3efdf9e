/*
 * Base for every screen: it holds the view, the application object and a paint, registers itself
 * with the view on creation, and by default only scales drawing by the view's rate.
 */
package screens;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameApp;
import game.GameView;

import screens.buttons.ComponentGame;

public class Screen {

    /**
     * Ids passed to gameView.setScreen, as TopScreen does with LEVEL.
     */
    public static final int PLAY = 0;
    public static final int LOSE = 1;
    public static final int WIN = 2;
    public static final int TOP = 3;
    public static final int LEVEL = 4;
    public static final int READY = 5;

    protected GameView gameView;
    protected GameApp app;
    protected Paint paint = new Paint();
    protected ComponentGame[] components = new ComponentGame[0];

    public Screen(GameView gameView) {
        this.gameView = gameView;
        // Each construction adds one more entry to gameView.screens.
        gameView.screens.add(this);
        app=(GameApp)gameView.getContext().getApplicationContext();
    }

    public void draw(Canvas canvas) {
        canvas.scale(gameView.rate, gameView.rate);
    }

    public void update() {

    }

    public void onTouch(MotionEvent event) {

    }
}
