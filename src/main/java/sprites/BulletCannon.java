/*
 * A cannonball fired up and to the left from 8 pixels above its shooter that falls under gravity
 * and bursts into a gray effect on contact.
 */
package sprites;

import java.util.Random;

import sprites.effects.CrashEffect;

public class BulletCannon extends ObjectSprite {
	private Random random = new Random();
	
	public BulletCannon(Sprite s) {
		super(s.gv);
		
		h = 4;
		w = 4;
		x = s.x;
		y = s.y-8;
		// nextInt(20)/10 is 0 or 1, so vx is -0.5 or -1.5.
		vx = -random.nextInt(20)/10-0.5f;
		vy = -random.nextInt(30)/10-1;
	}
	
	public void update() {
		x += vx;
		y += vy;
		vy += 0.1f;
		
		trace();
		
		if (x < gv.map.getLef() || y > gv.h) {
			destroy();
		} else {
			if (crashD() != 0) {
				destroy();
				new CrashEffect(this, 0xFFE6E6E6, 0xFFAEB3B6);
			}
		}
	}
}
