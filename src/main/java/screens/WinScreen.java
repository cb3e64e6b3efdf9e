/*
 * Picks one random congratulation on creation and after each touch, and draws it centred in white.
 */
package screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameView;

import java.util.Random;

import res.ResHandler;

/**
 * Shown after a win, which has already moved app.level to the next level. A touch goes to its ready
 * screen, capped at unlock_level.
 */
public class WinScreen extends Screen {
    private String text;
    private String[]
            arr =
            {
                    "WELL DONE"
                    ,"Good for you"
                    ,"YOU DID IT"
                    ,"Congratulations"
                    ,"Good job"
                    ,"Way to go"
                    ,"^_^ Bravo!"
                    ,"Let\ufffds hear it for you"
                    ,"Hats off to you"
            };

    public WinScreen(GameView view) {
        super(view);
        paint.setTypeface(ResHandler.GetTypeface("fonts/RUBBBB__.TTF"));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(8);
        paint.setTextAlign(Paint.Align.CENTER);
        randomText();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, gameView.w / 2, gameView.h / 2, paint);
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: after level 4 is won with unlock_level 4, app.level is 5, so it is set back
            // to 4 before the ready screen opens.
            if(app.level>app.unlock_level){
                app.level=app.unlock_level;
            }
            gameView.ready();
            // The next win then shows a newly picked message, which may be the same one.
            randomText();
        }
    }

    /**
     * A new Random is made on each call, and any of the nine entries can come up.
     */
    private void randomText() {
        Random r = new Random();
        text = arr[r.nextInt(arr.length)];
    }
}
