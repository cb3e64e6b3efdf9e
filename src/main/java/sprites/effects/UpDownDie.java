/*
 * Death effect that shows the sprite's 'D' action, hops up at -0.4 and then falls under gravity.
 */
package sprites.effects;

import sprites.Sprite;

public class UpDownDie extends EffectSprite {

	private int lifetime;

	public UpDownDie(Sprite spr, int actionSpeed) {
		super(spr);
		lifetime = 10;
		x = spr.x;
		y = spr.y;
		vy = -0.4f;
		setAction('D', actionSpeed);
		w = 16;
		h = 8;
	}

	public UpDownDie(Sprite spr) {
		super(spr);
		lifetime = 10;
		x = spr.x;
		y = spr.y;
		vy = -0.4f;
		setAction('D', 0);
		w = 16;
		h = 8;
	}
	
	@Override
	public void update() {
		vy += 0.1f;
		y += vy;
		
		// Each update that touches ground lifts it one pixel, stops it and counts down lifetime.
		// It therefore vanishes after 11 grounded updates, or sooner if it falls below the map.
		if (crashD() > 0) {
			y--;
			vy = 0;
			lifetime--;
		}
		
		if (lifetime < 0 || y > gv.map.h) {
			destroy();
		}
	}
}
