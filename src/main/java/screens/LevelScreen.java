/*
 * Level picker: the arrows on the left and right change the level number shown, and the middle
 * selects it. A game starts only for levels up to app.unlock_level, and locked levels show grey
 * text with the lock icon visible.
 */
package screens;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameView;

import res.ResHandler;

import screens.buttons.ButtonGame;
import screens.buttons.ComponentGame;
import screens.buttons.TextViewGame;

public class LevelScreen extends Screen {
    private int level;
    private Paint paLen=new Paint();

    public LevelScreen(GameView view) {
        super(view);
        paLen.setTextSize(32f);
        paLen.setTextAlign(Paint.Align.CENTER);
        level=app.level;
        // Slots are 0 lock icon above the text, 1 right arrow, 2 left arrow and 3 level label; the
        // label is built first because the lock's y depends on its text size.
        components = new ComponentGame[4];
        components[1] = new ButtonGame(view, ResHandler.GetBitmap("right.png"), view.w / 4 *3+view.w/8, view.h / 2);
        components[2] = new ButtonGame(view, ResHandler.GetBitmap("left.png"), view.w / 4-view.w/8, view.h / 2);
        components[3] = new TextViewGame(view, "level "+level, view.w / 2, view.h / 2);
        components[3].setTextSize(8);
        components[3].setFont(ResHandler.GetTypeface("fonts/RUBBBB__.TTF"));
        components[0] = new ButtonGame(view, ResHandler.GetBitmap("lock.png"), view.w / 2, view.h / 2-components[3].getTextSize());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(Color.BLACK);
        // Visibility and colour are recomputed every frame, so level changes made by touches need
        // no extra refresh.
        boolean b=level>app.unlock_level;
        components[0].setVisibility(b);
        components[3].setTextColor(b?Color.GRAY:Color.GREEN);
        components[3].setText("level "+level);
        for (int i = 0; i < components.length; i++) {
            components[i].draw(canvas);
        }
    }

    public void setLevel(int level) {
        // The level is clamped at 1 from below only; with no upper limit, higher locked levels can
        // still be shown.
        if (level < 1) level = 1;
        this.level = level;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Touches are converted to logical units and split into four equal columns. Example: with
        // view width 320, logical x 250 gives part 3, the right arrow; parts 1 and 2 both select
        // the level.
        float x = event.getX()/gameView.rate;
        float y = event.getY()/gameView.rate;
        int part = (int) (x/(gameView.w/4));
        switch (part){
            case 0:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setLevel(level - 1);
                    components[2].press = false;
                } else {
                    components[2].press = true;
                }
                break;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setLevel(level + 1);
                    components[1].press = false;
                } else {
                    components[1].press = true;
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    components[3].press = false;
                    if(level<=app.unlock_level){
                        app.level=level;
                        gameView.ready();
                    }
                } else {
                    components[3].press = true;
                }
                break;
        }
    }
}
