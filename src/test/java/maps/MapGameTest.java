/*
 * Checks the level map that play() loads: its size in pixels, which cells of its two layers are
 * solid, that reads and writes outside its bounds do nothing, and that sweeping the player across
 * each of three maps spawns each marker's sprite exactly once. get and set take a layer and pixel
 * coordinates, with cells 16 pixels square.
 */
package maps;

import static org.junit.Assert.assertEquals;

import game.GameCase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import sprites.Sprite;

public class MapGameTest extends GameCase {

    @Test
    public void mapFileGivesTwoLayersWidthFromTheFirstRowAndSolidTopHalves() {
        play();
        MapGame map = gv.map;
        // 48 cells wide and 5 cells high.
        assertEquals(48 * 16, map.w);
        assertEquals(5 * 16, map.h);
        // ground row 4: solid in the top half of its cells only
        assertEquals(1, map.get(0, 5, 64));
        // Row 4 covers y 64 to 79; 71 is the last solid pixel and 72 the first of the lower half.
        assertEquals(1, map.get(0, 5, 71));
        assertEquals(0, map.get(0, 5, 72));
        assertEquals(17, map.get(0, 8 * 16, 2 * 16));
        // the gap, and scenery of the second block, are not solid
        assertEquals(0, map.get(0, 20 * 16 + 8, 64));
        assertEquals(0, map.get(0, 8 * 16 + 8, 16 + 4));
        // the second block adds drawn scenery only
        assertEquals(0, map.get(1, 8 * 16 + 8, 16 + 4));
    }

    @Test
    public void readsOutsideTheMapGiveZeroAndWritesThereAreIgnored() {
        play();
        MapGame map = gv.map;
        // Each write outside the map must be dropped without throwing; the in-range write at the
        // end shows set does store values.
        map.set(1, -1, 10, 7);
        map.set(1, map.w, 10, 7);
        map.set(1, 10, map.h, 7);
        assertEquals(0, map.get(0, -1, 64));
        assertEquals(0, map.get(0, map.w, 64));
        assertEquals(0, map.get(0, 5, -1));
        assertEquals(0, map.get(1, 10, map.h));
        map.set(1, 10, 10, 7);
        assertEquals(7, map.get(1, 10, 10));
    }

    @Test
    public void everyMarkerSpawnsItsSpriteOnce() {
        play();
        String[][] expected = {
                {"Simple", "BonusBox", "MachineShooter", "Stone", "BossSimple"},
                {"SimpleJump", "SimpleSmall", "BonusBox", "MachineShootUp", "Simple", "BossSimpleSmall"},
                {"MachineShooter", "Stone", "BonusBox", "SimpleJump", "MachineShootUp", "SimpleSmall", "BossDragon"},
        };
        for (int level = 1; level <= 3; level++) {
            gv.app.level = level;
            // gv.play() reloads the map for the level just set, without touches.
            gv.play();
            // A second sweep over the same x values must add nothing, so each marker spawns once.
            for (int pass = 0; pass < 2; pass++) {
                gv.map.xCenter = gv.w / 2;
                for (int x = 0; x < gv.map.w; x++) {
                    gv.player.x = x;
                    gv.map.update();
                }
            }
            Map<String, Integer> spawned = new HashMap<>();
            // Sprites are counted by class name, leaving out the player, and compared as counts,
            // so order is ignored but a duplicate fails.
            for (Sprite s : gv.sprites) {
                if (s != gv.player) spawned.merge(s.getClass().getSimpleName(), 1, Integer::sum);
            }
            Map<String, Integer> want = new HashMap<>();
            for (String name : expected[level - 1]) want.merge(name, 1, Integer::sum);
            assertEquals("map" + level, want, spawned);
        }
    }
}
