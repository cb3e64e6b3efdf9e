/*
 * Player character driven by the joystick. Each update applies jump, lie and look-up input and
 * horizontal steps, then gravity and landing, fires by the current bonus, checks layer-1 map ids
 * for enemies and bonuses, and last picks the animation, which also resizes the hitbox. A hit
 * costs one of eight lives and starts a blinking period that ignores further hits. The gun sprite
 * is repositioned and drawn on top each frame.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;

import alvavik.Joytic;

import cutout.game.contrapix.R;

import game.GameView;

import sounds.Sound;

import sprites.effects.CrashEffect;
import sprites.effects.UpDownDie;

public class Player extends ObjectSprite {

    public Gun gun;
    public boolean lookuping;
    /**
     * Updates to wait between one-pixel steps; set by the no-argument setAction, 0 normally and 4
     * when crawling or walking while looking up.
     */
    private int dtmoving;
    private int tmoving;
    private boolean jumping;
    private int downing;
    private int tshoot;
    private int tshootmax = 10;
    /**
     * Countdown after a hit; while above zero destroy does nothing and draw skips odd values, so
     * the player blinks for 100 updates.
     */
    private int hitTimer;

    private boolean lying;
    private int bonus;

    public Player(GameView gameView) {
        super(gameView);
        this.w = 4;
        this.h = 16;
        this.live = 8;
        gun = new Gun(gameView);
    }

    public void update() {
        if (hitTimer > 0) hitTimer--;
        jumping();
        lying();
        lookup();
        moveLefRig();
        movingDown();
        shooting();
        crashEnemy();
        // Runs after moveLefRig, so a step delay chosen here applies from the next update.
        setAction();
        if (this.y > gv.map.h) {
            // Lives are zeroed first so destroy takes its final branch, unless the blink period is
            // still running.
            this.live = 0;
            destroy();//fall
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (hitTimer % 2 == 0)
            super.draw(canvas);
        gun.x = x;
        gun.y = y;
        gun.a = gv.joytic.a;

        gun.draw(canvas);
    }

    private void moveLefRig() {
        // With dtmoving 4 a step happens every fifth update; with 0, every update.
        if (tmoving <= 0) {
            tmoving = dtmoving;

            switch (gv.joytic.statusA) {
                case Joytic.RIGHT:
                    flipx = false;
                    x++;
                    if (x >= gv.map.getRig()) {
                        x--;
                    }
                    break;
                case Joytic.LEFT:
                    flipx = true;
                    x--;
                    if (x <= gv.map.getLef()) {
                        x++;
                    }
                    break;
            }
        } else {
            tmoving--;
        }
    }

    private void jumping() {
        if (downing <= 0 && !jumping && gv.joytic.statusC == Joytic.UP) {
            if (this.getAction() != 'J') {
                Sound.PLAY(R.raw.jump_crash);
                // With gravity 0.1 per update the rise lasts about 14 updates and gains roughly
                // 10.5 pixels (1.4 + 1.3 + ... + 0.1).
                vy = -1.5f;
                jumping = true;
                lying = false;
            }
        }
    }

    private void lying() {
        if (gv.joytic.statusC == Joytic.DOWN && !lying) {
            y += 4;
            lying = true;
        }
        if (gv.joytic.statusB == Joytic.DOWN && downing <= 0) {
            // For 16 updates movingDown skips landing, so the player drops through the terrain
            // below; jumping stays set until the next landing, which blocks a jump meanwhile.
            downing = 16;
            jumping = true;
            lying = false;
        }
    }

    private void lookup() {
        if (gv.joytic.statusB == Joytic.UP) {
            if (lying)
                lying = false;
            else
                lookuping = true;
        } else {
            lookuping = false;
        }
    }

    private void movingDown() {
        vy += 0.1f;
        y += vy;
        if (downing <= 0) {
            if (vy > 0) {//when colliding with an obstacle
                while (crashD() > 0) {
                    // vy is zeroed on the first pass, so the sound can play only then, for
                    // landings at 2.5 or faster, about 25 updates of falling from rest.
                    if (vy >= 2.5f)
                        Sound.PLAY(R.raw.jump_crash);
                    jumping = false;
                    vy = 0;
                    y--;
                }
            }
        } else {
            downing--;
        }
    }

    private void shooting() {
        if (gv.joytic.shoot && tshoot < 0) {
            // The cooldown is taken before the switch updates tshootmax, so a new bonus's rate
            // applies from the following shot: after picking bonus 2, the next gap is still 10,
            // then 30.
            tshoot = tshootmax;
            switch (bonus) {
                case 1:
                    tshootmax = 16;
                    Sound.PLAY(R.raw.shoot1, 0.1f);
                    Bullet a = new Bullet(gv);
                    // The side bullets take the first bullet's angle plus and minus 10, giving a
                    // three-way spread.
                    new Bullet(gv).setA(a.a + 10);
                    new Bullet(gv).setA(a.a - 10);
                    break;
                case 2:
                    tshootmax = 30;
                    Sound.PLAY(R.raw.lazer, 0.1f);
                    new BulletLonger(gv);
                    break;
                case 3:
                    tshootmax = 10;
                    Sound.PLAY(R.raw.shoot3, 0.1f);
                    new BulletZzZ(this);
                    new Bullet(gv);
                    break;
                case 0:
                    tshootmax = 10;
                    Sound.PLAY(R.raw.geiger1, 0.1f);
                    new Bullet(gv);
                    break;
            }
        }
        tshoot--;
    }

    private int crashE() {
        int a;
        // Scans the hitbox, columns inclusive on both sides and rows up to just above the bottom,
        // and returns the first non-zero id.
        for (int x2 = (int) x - w / 2; x2 <= x + w / 2; x2++) {
            for (int y2 = (int) y - h / 2; y2 < y + h / 2; y2++) {
                a = gv.map.get(1, x2, y2);
                if (a != 0) return a;
            }
        }
        return 0;
    }

    private void crashEnemy() {
        int a = crashE();
        if (a != 0) {
            Sprite s = gv.templates.get(a);
            if (s != null)
                if (!(s instanceof BonusBox)) {
                    if (s instanceof Bonus) {
                        Sound.PLAY(R.raw.bonus);
                        s.destroy();
                        bonus = ((Bonus) s).bonus;
                    } else {
                        destroy();
                    }
                }
        }
    }


    public void destroy() {
        if (hitTimer <= 0) {
            Sound.PLAY(R.raw.headshot1);

            new CrashEffect(this, Color.RED);
            live--;
            if (live <= 0) {
                super.destroy();
                bonus = 0;
                new UpDownDie(this);
                gv.lose();
            } else {
                hitTimer = 100;
            }
        }
    }

    @Override
    public void setAction(Character newAction, int frameDelay) {
        super.setAction(newAction, frameDelay);
        // Runs on every call, even when the action is unchanged; setBound then only reassigns the
        // same size.
        switch (getAction()) {
            case 'W'://crawl
            case 'L'://lie
                setBound(16, 4);
                break;
            case 'J'://jump
                setBound(4, 10);
                break;
            default:
                setBound(4, 16);
        }
    }

    public void setBound(int w, int h) {
        // Before shrinking, the strips leaving the box are cleared in layer 1 so old id stamps
        // don't linger; e.g. going from 16x4 to 4x16 clears columns x-8..x-2 and x+2..x+8 over
        // rows y-2..y+2. Growing clears nothing.
        if (this.w > w) {
            for (int x2 = (int) this.x - this.w / 2; x2 <= this.x - w / 2; x2++) {
                for (int y2 = (int) this.y - this.h / 2; y2 <= this.y + this.h / 2; y2++) {
                    gv.map.set(1, x2, y2, 0);
                }
            }
            for (int x2 = (int) this.x + w / 2; x2 <= this.x + this.w / 2; x2++) {
                for (int y2 = (int) this.y - this.h / 2; y2 <= this.y + this.h / 2; y2++) {
                    gv.map.set(1, x2, y2, 0);
                }
            }
        }
        // Width is set before the height pass, so height strips are cleared only across the new
        // width.
        this.w = w;

        if (this.h > h) {
            for (int y2 = (int) this.y - this.h / 2; y2 <= this.y - h / 2; y2++) {
                for (int x2 = (int) this.x - this.w / 2; x2 <= this.x + this.w / 2; x2++) {
                    gv.map.set(1, x2, y2, 0);
                }
            }
            for (int y2 = (int) this.y + h / 2; y2 <= this.y + this.h / 2; y2++) {
                for (int x2 = (int) this.x - this.w / 2; x2 <= this.x + this.w / 2; x2++) {
                    gv.map.set(1, x2, y2, 0);
                }
            }
        }
        this.h = h;
    }

    private void setAction() {
        // Maps lie, jump and look-up state plus stick direction onto an action letter and frame
        // delay, and sets the step delay moveLefRig uses.
        dtmoving = 0;
        if (lying) {
            if (gv.joytic.statusA == Joytic.LEFT || gv.joytic.statusA == Joytic.RIGHT) {
                setAction('W', 10);
                dtmoving = 4;
            } else {
                setAction('L', 0);
            }
        } else if (jumping) {
            if (lookuping)
                setAction('Y', 0);
            else
                setAction('J', 20);
        } else {
            if (lookuping) {
                if (gv.joytic.statusA == Joytic.NOMOVE) {
                    setAction('U', 0);
                } else {
                    dtmoving = 4;
                    setAction('I', 8);
                }
            } else {
                if (gv.joytic.statusA == Joytic.LEFT || gv.joytic.statusA == Joytic.RIGHT) {
                    setAction('M', 2);
                } else {
                    setAction('N', 0);
                }
            }
        }
    }

    public void reset() {
        // Puts a removed player back in the update list with eight lives; position is left as it
        // was.
        if (!gv.sprites.contains(this)) {
            gv.sprites.add(this);
        }
        this.live = 8;
        gv.joytic.shoot = true;
    }
}
