/*
 * Stationary enemy that fires two BulletCannon shots per cooldown, shows a random animation frame
 * on each tick, and keeps stamping its id into map layer 1. It is removed with a sound and effect
 * on the ninth hit, since live starts at 8 and must drop below zero.
 */
package sprites;

import cutout.game.contrapix.R;

import game.GameView;

import java.util.Random;

import sounds.Sound;

import sprites.effects.DestroyAnimation;

public class MachineShootUp extends ObjectSprite {

    Random random = new Random();
    private int tshoot;
    private boolean shooting;

    public MachineShootUp(GameView gameView) {
        super(gameView);
        this.w = 4;
        this.h = 16;
        this.live = 8;
    }

    public void update() {
        shooting();
        if (shooting) {
            // Because frameNext picks frames at random, the burst ends whenever the random index
            // lands on the last frame.
            if (this.iframe >= this.frames.length - 1) {
                shooting = false;
                setAction('M', 0);
            }
        }
        traceStatic();
    }

    private void shooting() {
        if (!shooting && tshoot < 0) {
            shooting = true;
            // tshoot keeps counting down during the burst; from 64 the next shot comes 65 updates
            // later.
            tshoot = 64;

            new BulletCannon(this);
            new BulletCannon(this);

            setAction('S', 10);
        }
        tshoot--;
    }

    @Override
    public void destroy() {
        this.live--;
        if (this.live < 0) {
            Sound.PLAY(R.raw.stone);
            super.destroy();
            new DestroyAnimation(this);
        }
    }

    @Override
    public void frameNext() {
        if (t <= 0) {
            t = dt;

            this.iframe = random.nextInt(this.frames.length);

            this.bm = this.bms[this.frames[this.iframe]];

        } else {
            t--;
        }
    }
}
