/*
 * Title screen: draws its own map from maps/top.txt with the player and the title text over it,
 * and a touch-up opens the level screen.
 */
package screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameView;

import maps.MapGame;

import res.ResHandler;

public class TopScreen extends Screen {
    private MapGame map;

    public TopScreen(GameView view) {
        super(view);
        paint.setTypeface(ResHandler.GetTypeface("fonts/RUBBBB__.TTF"));
        map = new MapGame(view);
        // Loading can move the player, because a start marker in the file sets the player
        // position.
        map.load("maps/top.txt");
        paint.setColor(Color.WHITE);
        paint.setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);
        view.player.setAction('N', 0);
    }

    @Override
    public void draw(Canvas canvas) {
        // Scaling is applied before the map is drawn, so the map is drawn in logical pixels.
        super.draw(canvas);
        map.draw(canvas);
        gameView.player.draw(canvas);
        canvas.drawText("CONTARO",gameView.w/2,gameView.h/2,paint);
    }

    @Override
    public void onTouch(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            gameView.setScreen(LEVEL);
        }
    }
}
