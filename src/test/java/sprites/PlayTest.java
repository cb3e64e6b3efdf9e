/*
 * Plays a level through GameCase with real frames and touches: spawning at the right edge, walking
 * by the stick on the left half and jumping on the right half, bullets and enemy lives, bonus
 * boxes and their weapons, losing to an enemy or a gap, and winning by the boss. Sprites are put
 * next to the player with place() and found by stepping frames and scanning gv.sprites with
 * await(). stand() sets the stick's status to NOMOVE so the player holds still while frames run.
 */
package sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import alvavik.Joytic;

import game.GameCase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import screens.Screen;
import screens.WinScreen;

public class PlayTest extends GameCase {

    /** Steps frames until a sprite of exactly this class is in play, at most max frames. */
    private <T extends Sprite> T await(Class<T> type, int max) {
        // The list is scanned before each frame, so a sprite already present is returned with no
        // frame stepped; only an exact class match counts, not a subclass.
        for (int i = 0; i < max; i++) {
            for (Sprite s : gv.sprites) {
                if (s.getClass() == type) return type.cast(s);
            }
            frames(1);
        }
        // After max frames with no match it returns null.
        return null;
    }

    private void stand() {
        gv.joytic.statusA = Joytic.NOMOVE;
    }

    @Test
    public void playLoadsTheLevelMapAndSpawnsMarkersAtTheRightEdge() {
        play();
        assertEquals(Screen.PLAY, gv.screen_id);
        assertEquals(48 * 16, gv.map.w);
        // The player starts at the centre of cell 2, row 3: x 40, y 56.
        assertEquals(2 * 16 + 8, gv.player.x, 0);
        assertEquals(3 * 16 + 8, gv.player.y, 0);
        // A nonzero value sits in this cell before spawning; once a Simple appears at the map's
        // right edge, within 1, the cell reads 0.
        assertEquals(21, gv.map.get(0, 14 * 16, 3 * 16));

        Simple simple = await(Simple.class, 200);
        assertNotNull(simple);
        assertEquals(gv.map.getRig(), simple.x, 1);
        assertEquals(0, gv.map.get(0, 14 * 16, 3 * 16));
    }

    @Test
    public void joystickWalksLeftOrRightOfItsCentreAndTheRightHalfJumps() {
        play();
        frames(3);
        float x = gv.player.x;
        // A press at x 20 lies left of the stick centre, and five frames move the player 5 left;
        // moving to x 70 walks it 5 back right, and after release it stays put.
        touch(MotionEvent.ACTION_DOWN, 20, 60);
        frames(5);
        assertEquals(x - 5, gv.player.x, 0);
        touch(MotionEvent.ACTION_MOVE, 70, 60);
        frames(5);
        assertEquals(x, gv.player.x, 0);
        touch(MotionEvent.ACTION_UP, 70, 60);
        frames(5);
        assertEquals(x, gv.player.x, 0);

        float y = gv.player.y;
        // A press 20 units from the right edge jumps: the player rises more than 3 within five
        // frames and is back on the ground, within 1, 60 frames after release.
        touch(MotionEvent.ACTION_DOWN, gv.w - 20, 40);
        frames(5);
        assertTrue(gv.player.y < y - 3);
        touch(MotionEvent.ACTION_UP, gv.w - 20, 40);
        frames(60);
        assertEquals(y, gv.player.y, 1);

        // one finger on each half at once
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer coords are in screen pixels, so game units are multiplied by gv.rate as touch()
        // does.
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 20 * gv.rate;
        at[0].y = 60 * gv.rate;
        at[1].x = (gv.w - 20) * gv.rate;
        at[1].y = 40 * gv.rate;
        touch(MotionEvent.ACTION_DOWN, 20, 60);
        // OR-ing 0x100 puts pointer index 1 into the action, so the second finger goes down while
        // the first is held; the player then both walks left and rises.
        gv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 0x100, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        frames(5);
        assertEquals(x - 5, gv.player.x, 0);
        assertTrue(gv.player.y < y - 3);
    }

    @Test
    public void bulletsFlyAlongTheStickAndRemoveEnemiesAfterTheirLives() {
        play();
        touch(MotionEvent.ACTION_DOWN, 60, 44);
        touch(MotionEvent.ACTION_UP, 60, 44);
        Bullet bullet = await(Bullet.class, 20);
        // Aim at -45 degrees with speed 4 gives vx = 4 cos 45 ≈ 2.83 and vy ≈ -2.83, up being
        // negative y.
        assertEquals(-45, bullet.a, 0.01);
        assertEquals(4 * Math.cos(Math.toRadians(45)), bullet.vx, 0.01);
        assertEquals(-4 * Math.sin(Math.toRadians(45)), bullet.vy, 0.01);

        // A tap right of the stick centre turns the aim before a Simple is placed 30 units to the
        // right; it is gone within 40 frames.
        touch(MotionEvent.ACTION_DOWN, 70, 60);
        touch(MotionEvent.ACTION_UP, 70, 60);
        Simple simple = place(new Simple(gv), 30, 0);
        frames(40);
        assertFalse(gv.sprites.contains(simple));

        // The MachineShooter survives 40 frames with live below 8 and is gone 120 frames later, so
        // it takes several hits.
        MachineShooter shooter = place(new MachineShooter(gv), 30, 0);
        frames(40);
        assertTrue(gv.sprites.contains(shooter));
        assertTrue(shooter.live < 8);
        frames(120);
        assertFalse(gv.sprites.contains(shooter));
    }

    @Test
    public void aBrokenBoxDropsABonusThatGivesItsWeapon() {
        play();
        stand();
        // The box, 30 right and 4 down, must be gone once its Bonus appears within 60 frames.
        BonusBox box = place(new BonusBox(gv), 30, 4);
        Bonus bonus = await(Bonus.class, 60);
        assertFalse(gv.sprites.contains(box));

        int[] shots = {3, 0, 1};
        int[] longs = {0, 1, 0};
        int[] zigzags = {0, 0, 1};
        for (int kind = 1; kind <= 3; kind++) {
            // Kind 1 reuses the dropped bonus; kinds 2 and 3 use new ones, each put on the player
            // so one frame picks it up.
            if (kind > 1) bonus = new Bonus(gv.player);
            bonus.bonus = kind;
            bonus.x = gv.player.x;
            bonus.y = gv.player.y;
            bonus.fill();
            frames(1);
            assertFalse(gv.sprites.contains(bonus));

            // Only the player is kept, so the polling below, up to 40 frames until the first shot,
            // counts just bullets fired with the new weapon: kind 1 fires three Bullets, kind 2
            // one BulletLonger, kind 3 one Bullet and one BulletZzZ.
            gv.sprites.retainAll(List.of(gv.player));
            List<Sprite> shot = new ArrayList<>();
            for (int i = 0; i < 40 && shot.isEmpty(); i++) {
                frames(1);
                for (Sprite s : gv.sprites) {
                    if (s instanceof Bullet || s instanceof BulletZzZ) shot.add(s);
                }
            }
            assertEquals(shots[kind - 1], count(shot, Bullet.class));
            assertEquals(longs[kind - 1], count(shot, BulletLonger.class));
            assertEquals(zigzags[kind - 1], count(shot, BulletZzZ.class));
        }
    }

    private static int count(List<Sprite> list, Class<?> type) {
        int n = 0;
        for (Sprite s : list) if (s.getClass() == type) n++;
        return n;
    }

    @Test
    public void anEnemyCostsALifeThenTheLastOneLosesAfterASecond() {
        play();
        stand();
        // Shooting is off so the Simple stays alive on the player; the first touch drops live to
        // 7, and touching again within 50 frames costs nothing.
        gv.joytic.shoot = false;
        Simple simple = place(new Simple(gv), 0, 0);
        frames(1);
        assertEquals(7, gv.player.live);
        place(simple, 0, 0);
        frames(50);
        assertEquals(7, gv.player.live);

        // After 60 more frames, a hit with one life left removes the player; the screen stays PLAY
        // for 40 frames and is LOSE by 80, and a touch there goes to READY.
        gv.player.live = 1;
        frames(60);
        place(simple, 0, 0);
        frames(2);
        assertFalse(gv.sprites.contains(gv.player));
        frames(40);
        assertEquals(Screen.PLAY, gv.screen_id);
        frames(40);
        assertEquals(Screen.LOSE, gv.screen_id);
        touch(MotionEvent.ACTION_DOWN, gv.w / 2, gv.h / 2);
        assertEquals(Screen.READY, gv.screen_id);
    }

    @Test
    public void fallingIntoAGapLoses() {
        play();
        stand();
        // The centre of cell 20 is over the gap, and standing there 30 frames removes the player.
        gv.player.x = 20 * 16 + 8;
        frames(30);
        assertFalse(gv.sprites.contains(gv.player));
        frames(70);
        assertEquals(Screen.LOSE, gv.screen_id);
    }

    @Test
    public void killingTheBossWinsUnlocksAndSavesTheNextLevel() throws Exception {
        play();
        stand();
        BossSimple boss = place(new BossSimple(gv), 30, 0);
        // With live 0 the boss is gone within 20 frames; WIN comes between 80 and 140 frames
        // later, and unlock_level 2 is also stored in the preferences named after the package.
        boss.live = 0;
        frames(20);
        assertFalse(gv.sprites.contains(boss));
        frames(60);
        assertEquals(Screen.PLAY, gv.screen_id);
        frames(60);
        assertEquals(Screen.WIN, gv.screen_id);
        assertEquals(2, gv.app.unlock_level);
        assertEquals(2, gv.app.getSharedPreferences(gv.app.getPackageName(), 0).getInt("unlock_level", 1));
        Field text = WinScreen.class.getDeclaredField("text");
        text.setAccessible(true);
        // Builds 200 win screens, and none may carry the failure text.
        for (int i = 0; i < 200; i++) {
            assertNotEquals("YOU FAILED", text.get(new WinScreen(gv)));
        }

        touch(MotionEvent.ACTION_DOWN, gv.w / 2, gv.h / 2);
        assertEquals(Screen.READY, gv.screen_id);
        assertEquals(2, gv.app.level);
    }
}
