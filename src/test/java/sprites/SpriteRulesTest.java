/*
 * Checks sprite rules by calling update and frameNext directly instead of running frames: a
 * BonusBox's action frames and their delay, the player landing on solid tops and dropping through
 * a platform, walkers bounded by the view, the laser hitting only its nearest target, the slices
 * of the cutout effect and the life of an EffectBitmap.
 */
package sprites;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import alvavik.Joytic;

import game.GameCase;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import sprites.effects.CutoutEffect;
import sprites.effects.CutoutItemEffect;
import sprites.effects.EffectBitmap;

public class SpriteRulesTest extends GameCase {

    @Test
    public void actionFileGivesFramesThatStepAfterTheDelayAndWrap() {
        BonusBox box = new BonusBox(gv);
        // Five bitmaps; action 'B' cycles indices 1 to 4 and 'M' holds index 0.
        assertEquals(5, box.bms.length);
        assertArrayEquals(new Integer[] {1, 2, 3, 4}, box.actions.get('B'));
        assertArrayEquals(new Integer[] {0}, box.actions.get('M'));

        // With delay 2 the first frameNext already shows bms[2], it holds for two more calls and
        // the fourth shows bms[3], so each frame lasts three calls.
        box.setAction('B', 2);
        box.frameNext();
        assertEquals(box.bms[2], box.bm);
        box.frameNext();
        box.frameNext();
        assertEquals(box.bms[2], box.bm);
        box.frameNext();
        assertEquals(box.bms[3], box.bm);
        // the same action again keeps the current frame and delay
        box.setAction('B', 9);
        // iframe 2 is the third entry of 'B', bms[3]; six more calls pass bms[4] and wrap to
        // bms[1], which only works if the delay stayed 2, not 9.
        assertEquals(2, box.iframe);
        for (int i = 0; i < 6; i++) box.frameNext();
        assertEquals(box.bms[1], box.bm);
    }

    @Test
    public void playerLandsOnSolidTopsAndDropsThroughAPlatform() {
        play();
        gv.joytic.statusA = Joytic.NOMOVE;
        gv.joytic.shoot = false;
        Player player = gv.player;
        // on the platform of row 2, falling from above
        player.x = 9 * 16 + 8;
        player.y = 0;
        for (int i = 0; i < 40; i++) player.update();
        assertEquals(2 * 16 - 8, player.y, 1);

        // One update with the stick down drops through; 60 more leave it on row 4 at y 56.
        gv.joytic.statusB = Joytic.DOWN;
        player.update();
        gv.joytic.statusB = Joytic.NOMOVE;
        for (int i = 0; i < 60; i++) player.update();
        assertEquals(4 * 16 - 8, player.y, 1);
    }

    @Test
    public void walkersTurnAtTheEdgesOfTheView() {
        play();
        // Each walker starts at x 200; over 400 updates its x must reach getLef and getRig exactly
        // and never pass them, and it must stay in play.
        gv.map.xCenter = 200;
        Sprite[] walkers = {new Simple(gv), new SimpleJump(gv), new SimpleSmall(gv)};
        for (Sprite walker : walkers) {
            walker.x = 200;
            walker.y = 56;
            float min = walker.x, max = walker.x;
            for (int i = 0; i < 400; i++) {
                walker.update();
                min = Math.min(min, walker.x);
                max = Math.max(max, walker.x);
            }
            String name = walker.getClass().getSimpleName();
            assertEquals(name, gv.map.getLef(), min, 0);
            assertEquals(name, gv.map.getRig(), max, 0);
            assertTrue(name, gv.sprites.contains(walker));
        }
    }

    @Test
    public void laserHitsOnlyTheNearestTargetLeftwardsAndUpwards() {
        play();
        Player player = gv.player;
        // Facing left, one laser update removes the Simple 18 units away and leaves the one at 35.
        player.flipx = true;
        Simple near = place(new Simple(gv), -18, 0);
        Simple far = place(new Simple(gv), -35, 0);
        new BulletLazer(player).update();
        assertFalse(gv.sprites.contains(near));
        assertTrue(gv.sprites.contains(far));

        // Looking up, the same rule holds upwards: 26 above is hit, 48 is not.
        player.lookuping = true;
        near = place(new Simple(gv), 3, -26);
        far = place(new Simple(gv), 3, -48);
        new BulletLazer(player).update();
        assertFalse(gv.sprites.contains(near));
        assertTrue(gv.sprites.contains(far));
    }

    @Test
    public void effectsCutTheirOwnSlicesAndABitmapStaysWhereItIsPutUntilItsTime() throws Exception {
        play();
        // Clearing the sprites first means only the effect's own slices are counted; copying each
        // src rect into a set counts 15 distinct slices.
        gv.sprites.clear();
        new CutoutEffect(gv.player);
        Field src = CutoutItemEffect.class.getDeclaredField("src");
        src.setAccessible(true);
        Set<Rect> slices = new HashSet<>();
        for (Sprite s : gv.sprites) {
            if (s instanceof CutoutItemEffect) slices.add(new Rect((Rect) src.get(s)));
        }
        assertEquals(15, slices.size());

        EffectBitmap effect = new EffectBitmap(gv, gv.player.bm, 50, 30);
        gv.sprites.add(effect);
        // The bitmap stays at the given 50, 30, survives 10 updates and is removed on the
        // eleventh.
        assertEquals(50, effect.x, 0);
        assertEquals(30, effect.y, 0);
        for (int i = 0; i < 10; i++) effect.update();
        assertTrue(gv.sprites.contains(effect));
        effect.update();
        assertFalse(gv.sprites.contains(effect));
    }
}
