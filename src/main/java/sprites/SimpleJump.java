/*
 * Walking enemy like Simple that also hops: once landed it waits on a countdown, jumps with vy
 * -1.5 and picks a new random wait. It stamps its hitbox into map layer 1 and dies with an effect
 * if it falls off the map.
 */
package sprites;

import game.GameView;

import java.util.Random;

import sprites.effects.UpDownDie;

public class SimpleJump extends ObjectSprite {
    private Random random = new Random();
    private int move;
    private int tjump;
    /**
     * Starts true so no jump happens before the first landing.
     */
    private boolean jumping = true;

    public SimpleJump(GameView gameView) {
        super(gameView);
        this.w = 4;
        this.h = 16;
        move = random.nextBoolean() ? 1 : 0;
        setAction('M', 2);
        tjump = 100;
    }

    public void update() {
        switch (move) {
            case 0:
                flipx = false;
                x++;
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
        } else {
            jumping();
        }
    }

    private void jumping() {
        // The countdown runs in the air as well as on the ground; the first wait is 100 updates,
        // later ones 0..99.
        if (!jumping && tjump < 0) {
            vy = -1.5f;
            jumping = true;
            tjump = random.nextInt(100);
            setAction('J', 0);
        } else {
            tjump--;
        }
    }

    private void movingDown() {
        vy += 0.1f;
        y += vy;
        if (vy > 0) {//when colliding with an obstacle
            while (crashD() > 0) {
                vy = 0;
                y--;
                jumping = false;
                // setAction changes nothing while the action is already 'M', so the constructor's
                // delay of 2 stays until a jump switches to 'J'; later landings use 10.
                setAction('M', 10);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        new UpDownDie(this);
    }
}
