/*
 * Upside-down copy of the sprite that jumps at -1, then falls under gravity without ground checks
 * until it drops below the map.
 */
package sprites.effects;

import sprites.Sprite;

public class UpDownFlipDestroy extends EffectSprite {

	public UpDownFlipDestroy(Sprite spr) {
		super(spr);
		
		x = spr.x;
		y = spr.y;
		vy = -1f;
		w = 16;
		h = 8;
		flipy = true;
	}
	
	@Override
	public void update() {
		vy += 0.1f;
		y += vy;
		
		if (y > gv.map.h) {
			destroy();
		}
	}
}
