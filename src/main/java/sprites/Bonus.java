/*
 * A pickup of random kind 1 to 3 that pops up 8 pixels above the sprite it is built from, falls
 * under gravity and stops once crashD reports contact.
 */
package sprites;

import java.util.Random;

public class Bonus extends ObjectSprite {
	private Random random = new Random();
	public int bonus;
	
	public Bonus(Sprite s) {
		super(s.gv);
		
		h = 8;
		w = 8;
		x = s.x;
		y = s.y-h;
		vy = -1;
		
		bonus = random.nextInt(3)+1;
		
		switch (bonus) {
		case 1:
			setAction('M', 16);
			break;
		case 2:
			setAction('L', 16);
			break;
		case 3:
			setAction('Z', 16);
			break;
		}
	}
	
	public void update() {
		x += vx;
		y += vy;
		vy += 0.1f;
		
		trace();
		
		if (x < gv.map.getLef() || y > gv.h) {
			destroy();
		} else {
			// Lifting it one pixel and zeroing vy keeps it resting instead of sinking further.
			if (crashD() != 0) {
				y -= 1;
				vy = 0;
			}
		}
	}
}
