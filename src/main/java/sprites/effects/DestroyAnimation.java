/*
 * Plays the source sprite's 'D' action in place and removes itself once iframe reaches the last
 * index of frames.
 */
package sprites.effects;

import sprites.Sprite;

public class DestroyAnimation extends EffectSprite {

	public DestroyAnimation(Sprite spr) {
		super(spr);
		x = spr.x;
		y = spr.y;
		setAction('D', 16);
	}

	@Override
	public void update() {
		if (iframe >= frames.length - 1) {
			destroy();
		}
	}
}
