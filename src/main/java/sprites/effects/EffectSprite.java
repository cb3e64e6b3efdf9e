/*
 * Effect base that takes the source sprite's bitmaps, actions, frames and horizontal flip, and
 * adds itself to gv.sprites when built.
 */
package sprites.effects;

import sprites.Sprite;

public class EffectSprite extends Sprite {
	
	public EffectSprite(Sprite spr) {
		super(spr.gv);
		
		bms = spr.bms;
		actions = spr.actions;
		bm = spr.bm;
		frames = spr.frames;
		flipx = spr.flipx;

		gv.sprites.add(this);
	}
}
