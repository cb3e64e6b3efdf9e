/*
 * Black screen that names the stage for app.level; a touch-down starts play.
 */
package screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameView;

import res.ResHandler;

public class ReadyScreen extends Screen {
    public ReadyScreen(GameView view) {
        super(view);
        paint.setTypeface(ResHandler.GetTypeface("fonts/RUBBBB__.TTF"));
        paint.setTextSize(16);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(Color.BLACK);
        // Lowering the baseline by half the text size roughly centres the text vertically.
        canvas.drawText("statge "+app.level,gameView.w/2,gameView.h/2+paint.getTextSize()/2,paint);
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Only the down event acts, so one tap calls play once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            gameView.play();
        }
    }
}
