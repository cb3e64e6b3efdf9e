/*
 * Small 10x4 crawler that walks back and forth between the map bounds without mirroring its image,
 * falls under gravity and stamps its hitbox into map layer 1. When destroyed or fallen off the map
 * it plays a flip-and-fall effect.
 */
package sprites;

import game.GameView;

import java.util.Random;

import sprites.effects.UpDownFlipDestroy;

public class SimpleSmall extends ObjectSprite {
    private Random random = new Random();
    private int move;

    public SimpleSmall(GameView gameView) {
        super(gameView);
        this.w = 10;
        this.h = 4;
        move = random.nextBoolean() ? 1 : 0;
        setAction('M', 10);
    }

    public void update() {
        switch (move) {
            case 0:
                x++;
                if (x >= gv.map.w - 1 || x >= gv.map.getRig()) {
                    move = 1;
                }
                break;
            case 1:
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
        // Same removal and layer-1 clearing as ObjectSprite.destroy, done inline before the effect
        // is created.
        gv.sprites.remove(this);
        clear();
        new UpDownFlipDestroy(this);
    }
}
