/*
 * A stationary boss that turns to face the player and, every 64 to 127 updates, throws a
 * SimpleSmall upward with vy of -1, -2 or -3. The final hit on its 128 lives calls gv.win().
 */
package sprites;

import game.GameView;

import java.util.Random;

import sprites.effects.UpDownDie;

public class BossSimpleSmall extends ObjectSprite {
	private boolean shooting;
	private int tshoot;
	private Random random = new Random();
	
	public BossSimpleSmall(GameView g) {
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
		
		// flipx is true while the boss is to the right of the player.
		flipx = x > gv.player.x;
	}
	
	private void shooting() {
		if (!shooting) {
			if (tshoot < 0) {							
				shooting = true;
				tshoot = 64+random.nextInt(64);
				
				SimpleSmall bullet = new SimpleSmall(gv);
				bullet.x = this.x;
				bullet.y = this.y;
				bullet.vy = -random.nextInt(30)/10-1;
				
				setAction('S', 10);
			}
		}
		
		tshoot--;
	}
	
	public void destroy() {
		live--;
		
		if (live<0) {
			super.destroy();
			
			new UpDownDie(this);
			gv.win();
		}
	}
}
