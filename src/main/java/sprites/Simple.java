/*
 * Enemy that walks one pixel per update, turning at the map edge or the getLef/getRig bounds,
 * falls under gravity, lands on terrain and stamps its moving hitbox into map layer 1. Falling off
 * the map bottom removes it with a death effect.
 */
package sprites;

import game.GameView;

import java.util.Random;

import sprites.effects.UpDownDie;

public class Simple extends ObjectSprite {
    private Random random = new Random();
    private int move;

    public Simple(GameView gameView) {
        super(gameView);
        this.w = 4;
        this.h = 16;
        move = random.nextBoolean() ? 1 : 0;
        setAction('M', 4);
    }

    public void update() {
        switch (move) {
            case 0:
                flipx = false;
                x++;
                // Whichever of the map width and getRig is smaller is where it turns.
                if (x >= gv.map.w - 1 || x >= gv.map.getRig()) {
                    move = 1;
                }
                break;
            case 1:
                flipx = true;
                x--;
                if (x <= 0 || x <= gv.map.getLef()) {
                    move = 0;
                }
                break;
        }


        movingDown();
        trace();
        if (this.y > gv.map.h) {
            destroy();//fall
        }
    }

    private void movingDown() {
        vy += 0.1f;
        y += vy;
        if (vy > 0) {//when colliding with an obstacle
            // Lifts one pixel at a time until neither bottom corner touches terrain.
            while (crashD() > 0) {
                vy = 0;
                y--;
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        new UpDownDie(this);
    }
}
