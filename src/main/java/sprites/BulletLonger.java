/*
 * A 15-pixel shot that takes Bullet's spawning and drawing but replaces its update. Each update
 * checks every pixel along its length in map layer 1 and handles hits with the same sound and
 * effect choices. It is not destroyed on a hit, so it pierces and can strike several targets until
 * it leaves the map.
 */
package sprites;

import cutout.game.contrapix.R;

import game.GameView;

import sounds.Sound;

import sprites.effects.CrashEffect;

public class BulletLonger extends Bullet {
	public BulletLonger(GameView g) {
		super(g);
		
		w = 15;
		h = 3;
	}
	
	public void update() {
		x += vx;
		y += vy;
		
		if (x < gv.map.getLef() || x > gv.map.getRig() || y < 0 || y > gv.map.h) {
			destroy();
		} else {
			// With w = 15, i runs from -7 to 6; any nonzero vx scans horizontally, even on a
			// diagonal shot.
			for (int i = -w/2; i < w/2; i++) {
				int tile;
				
				if (vx != 0) {
					tile = gv.map.get(1, (int) x+i, (int) y);
				} else {
					tile = gv.map.get(1, (int) x, (int) y+i);
				}
				
				if (tile != 0) {
					Sprite s = gv.templates.get(tile);
					
					if (s instanceof Simple) {
						Sound.PLAY(R.raw.headshot3);
						s.destroy();
						new CrashEffect(this, 0xFF2B4B56);
					} else if (s instanceof MachineShooter) {
						Sound.PLAY(R.raw.pl_metal1);
						s.destroy();
						new CrashEffect(this, 0xFFE6E6E6, 0xFFAEB3B6);
					} else if (s instanceof BossSimple) {
						Sound.PLAY(R.raw.pl_metal1);
						s.destroy();
						new CrashEffect(this, 0xFFE6E6E6, 0xFFAEB3B6);
					} else if (s instanceof BossSimpleSmall) {
						Sound.PLAY(R.raw.pl_metal1);
						s.destroy();
						new CrashEffect(this, 0xFFBC0A00, 0xFF000000, 0xFF6D6767, 0xFF8C8C8C, 0xFFB2B2B2);
					} else if (s instanceof Bonus) {
						// bonuses are not hit by bullets
					} else {
						Sound.PLAY(R.raw.pl_tile1);
						s.destroy();
						new CrashEffect(this, 0xFFFF7F27);
					}
				}
			}
		}
	}
}
