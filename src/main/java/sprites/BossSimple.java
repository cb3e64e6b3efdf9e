/*
 * A stationary boss that lobs a BulletCannon whenever its cooldown runs out and plays its 'S'
 * animation until a random frame pick reaches the last frame. The final hit on its 128 lives
 * spawns debris and calls gv.win().
 */
package sprites;

import game.GameView;

import java.util.Random;

import sprites.effects.DestroyEffect;

public class BossSimple extends ObjectSprite {
	private boolean shooting;
	private int tshoot;
	private Random random = new Random();
	
	public BossSimple(GameView g) {
		super(g);
		
		this.live = 128;
	}
	
	public void update() {
		shooting();
		
		if (shooting) {
			if (iframe >= frames.length-1) {
				shooting = false;
				setAction('M', 0);
			}
		}
		
		traceStatic();
	}
	
	private void shooting() {
		if (!shooting) {
			if (tshoot < 0) {							
				shooting = true;
				// The cooldown reaches -1 after 24 more updates, but a new shot also waits until
				// the animation has finished.
				tshoot = 24;				
				new BulletCannon(this);				
				setAction('S', 10);
			}
		}
		
		tshoot--;
	}
	
	public void destroy() {
		live--;
		
		if (live<0) {
			super.destroy();			
			new DestroyEffect(this, 4, 4, 4, 4, 4, 4, 4, 1, 4, 1, 0xFFE6E6E6, 0xFFAEB3B6);
			gv.win();
		}
	}
	
	// Shows a random frame instead of advancing in order
	public void frameNext() {
		if (t <= 0) {
			t = dt;
			iframe = random.nextInt(frames.length);
			bm = bms[frames[iframe]];
		} else {
			t--;
		}
	}	
}
