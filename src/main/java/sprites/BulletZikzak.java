/*
 * A boss shot that keeps its horizontal speed, regularly turns its vertical speed toward the
 * player and bursts into a colored effect whenever it is destroyed.
 */
package sprites;

import sprites.effects.CrashEffect;

public class BulletZikzak extends ObjectSprite {
	private int tfind;
	
	public BulletZikzak(Sprite s) {
		super(s.gv);
		
		h = 4;
		w = 4;
		x = s.x;
		y = s.y;
		setAction('M', 2);
	}
	
	public void update() {
		findPlayer();
		
		x += vx;
		y += vy;
		
		trace();
		
		if (x < gv.map.getLef() || x > gv.map.getRig() || y > gv.h || y < 0) {
			destroy();
		}
	}
	
	// Every 16 ticks steers vertically towards the player
	private void findPlayer() {
		// The counter runs from 16 down to -1 between checks, so steering happens every 18
		// updates; at equal heights vy is left unchanged.
		if (tfind < 0) {
			tfind = 16;
				
			if (y < gv.player.y)	vy = 1;
			else if (y > gv.player.y) vy = -1;
		} else {
			tfind--;
		}
	}
	
	public void destroy() {
		super.destroy();
		
		new CrashEffect(this, 0xFF56A0FE, 0xFF85E6FF, 0xFFE933C5, 0xFFBDB3B6, 0xFF000000);
	}
}
