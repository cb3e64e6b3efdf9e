/*
 * A boss that bobs up and down and fires BulletZikzak shots at random intervals, showing random
 * animation frames. Each shot also picks a new vertical direction, and the final hit on its 128
 * lives calls gv.win().
 */
package sprites;

import game.GameView;

import java.util.Random;

import sprites.effects.UpDownDie;

public class BossDragon extends ObjectSprite {
	private int move;
	private boolean shooting;
	private int tshoot;
	private Random random = new Random();
	
	public BossDragon(GameView g) {
		super(g);
		
		this.live = 128;
		setAction('M', 4);
	}
	
	public void update() {
		shooting();
		moving();
		trace();
		
		if (shooting) {
			// Because frameNext picks frames at random, shooting ends only when a random pick
			// lands on the last frame.
			if (iframe >= frames.length-1) {
				shooting = false;
			}
		}
	}
	
	private void moving() {
		switch (move) {
			case 1:
				break;
			case 2:
				y += 1;
				if(y>= gv.map.h-1)move=3;
				break;
			case 3:
				y -= 1;
				if(y<=0.0f)move=2;
				break;
		}
	}
	
	private void shooting() {
		if (!shooting) {
			// tshoot starts at 0, so the first shot comes on the second update; after that, shots
			// are roughly 64 to 128 updates apart.
			if (tshoot < 0) {
				shooting = true;
				
				tshoot = 64+random.nextInt(64);
				
				BulletZikzak bullet = new BulletZikzak(this);
				bullet.x = this.x;
				bullet.y = this.y;
				bullet.vx = -1;
				// Integer division makes nextInt(30)/10 one of 0, 1 or 2, so vy is -1, -2 or -3.
				bullet.vy = -random.nextInt(30)/10-1;
				
				move = random.nextBoolean() ? 3 : 2;
				setAction('M', 4);
			}
		}
		
		tshoot--;
	}
	
	public void destroy() {
		live--;
		
		// Starting from 128, it is the 129th hit that takes live below zero.
		if (live<0) {
			super.destroy();
			
			new UpDownDie(this);
			gv.win();
		} else {
			setAction('H', 4);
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
