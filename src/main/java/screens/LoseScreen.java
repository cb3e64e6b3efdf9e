/*
 * Shows one random message centred on screen after a loss; a touch sends the player to the ready
 * screen.
 */
package screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameView;

import java.util.Random;

import res.ResHandler;

public class LoseScreen extends Screen {
    private String text;
    private String[] arr ={
            "^_^ I'm so sorry!"
            ,"SORRY!"
            ,"YOU FAILED"
            ,"please DON'T FAIL"
            ,"sorry you didn't pass level"
            ,"don't angry"
    };

    public LoseScreen(GameView view) {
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
            gameView.ready();
            // A new message is picked on the way out, so the next loss shows a newly chosen one,
            // which may repeat.
            randomText();
        }
    }

    /**
     * Any entry can be chosen, including the one shown last.
     */
    private void randomText(){
        Random r=new Random();
        text=arr[r.nextInt(arr.length)];
    }
}
