/*
 * Large 160x160 object that drifts down one pixel per update and, when it passes the map bottom or
 * is destroyed, respawns above the top near either side.
 */
package sprites;

import game.GameView;

import java.util.Random;

public class MapObject extends Sprite {

    private Random random = new Random();

    public MapObject(GameView gameView) {
        super(gameView);
        this.w = 160;
        this.h = 160;
        this.vy = 1;
    }

    public void update() {
        this.y += vy;
        if (this.y > gv.map.h) {
            start();
        }
    }

    @Override
    public void destroy() {
        start();
    }

    public void start() {
        // E.g. map width 320 puts x in 0..19 or 301..320.
        this.y = -random.nextInt(gv.map.h / 4);
        if (random.nextBoolean())
            this.x = random.nextInt(gv.map.w/16);
        else
            this.x = gv.map.w - random.nextInt(gv.map.w/16);
    }
}
