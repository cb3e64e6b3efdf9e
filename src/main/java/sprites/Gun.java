/*
 * Draws the weapon image rotated to angle a about its position, stepping its animation once per
 * draw, and moves the 'S' action back to 'M' once its last frame is reached.
 */
package sprites;

import android.graphics.Canvas;

import game.GameView;

public class Gun extends Sprite {

    public Gun(GameView gameView) {
        super(gameView);
        this.w = 14;
        this.h = 5;
        initBitmaps();
        initActions();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(this.x, this.y);
        canvas.rotate(this.a);
        // Between -90 and 90 degrees the image is drawn as is; beyond that it points left, so
        // mirroring on y keeps it from showing upside down.
        if (a < -90 || a > 90)
            canvas.scale(1, -1);
        canvas.drawBitmap(this.bm, -w / 2, -h / 2, this.pa);
        canvas.restore();
        frameNext();
    }

    @Override
    public void update() {
        if (getAction() == 'S') {
            if (this.iframe >= this.frames.length - 1) {
                setAction('M', 10);
            }
        }
    }
}
