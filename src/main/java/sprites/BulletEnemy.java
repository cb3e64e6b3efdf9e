/*
 * A 2x2 enemy shot aimed by the shooter's look at speed 2: 0 fires along the shooter's facing, 1
 * straight up and 2 straight down.
 */
package sprites;

public class BulletEnemy extends ObjectSprite {
	public BulletEnemy(Sprite s) {
		super(s.gv);
		
		h = 2;
		w = 2;

		flipx = s.flipx;
		
		switch (s.look) {
		case 0:
			x = s.x+(s.flipx ? -13 : 13);
			y = s.y-2;
			vx = s.flipx ? -2 : 2;
			break;
		case 1:
			x = s.x-1;
			y = s.y-10;
			vy = -2;
			a = 90;
			break;
		case 2:
			x = s.x-1;
			y = s.y+10;
			vy = 2;
			a = -90;
			break;
		}
	}
	
	public void update() {
		x += vx;
		y += vy;
		
		trace();
		
		// It is removed once it leaves the map sideways or passes the top.
		if (x < gv.map.getLef() || x > gv.map.getRig() || y < 0) {
			destroy();
		}
	}
}
