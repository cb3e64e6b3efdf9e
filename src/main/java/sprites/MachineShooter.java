/*
 * Stationary enemy that faces the player, chooses a level, upward or downward aim from their
 * relative position, and fires one BulletEnemy per cooldown. Aim is frozen while a shot animation
 * plays, and it is removed on the ninth hit.
 */
package sprites;

import game.GameView;

import sprites.effects.DestroyAnimation;

public class MachineShooter extends ObjectSprite {
    /**
     * The count must go below zero before a shot, so the first shot fires on the 34th update.
     */
    private int tshoot = 32;
    private boolean shooting;

    public MachineShooter(GameView gameView) {
        super(gameView);
        this.w = 16;
        this.h = 16;
        this.live = 8;
    }

    public void update() {
        if (!shooting) look();
        shooting();
        if (shooting) {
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
            tshoot = 64;

            new BulletEnemy(this);

            // The shot animation follows the aim: 0 uses 'S', 1 'W', 2 'T'.
            switch (look) {
                case 0:
                    setAction('S', 10);
                    break;
                case 1:
                    setAction('W', 10);
                    break;
                case 2:
                    setAction('T', 10);
                    break;
            }

        }
        tshoot--;
    }

    private void look() {
        int relx = (int) (x - gv.player.x);
        int rely = (int) (y - gv.player.y);
        flipx = relx > 0;
        // A positive rely means the player is above; a player above or below but outside the
        // 32-pixel column keeps the previous aim.
        if (rely > 16) {
            if (relx < 32 && relx > -32) {
                look = 1;//up
                setAction('U', 0);
            }
        } else if (rely < -8) {
            if (relx < 32 && relx > -32) {
                look = 2;//down
                setAction('V', 0);
            }
        } else {
            look = 0;//mid
            setAction('M', 0);
        }
    }


    @Override
    public void destroy() {
        this.live--;
        if (this.live < 0) {
            super.destroy();
            new DestroyAnimation(this);
        }
    }
}
