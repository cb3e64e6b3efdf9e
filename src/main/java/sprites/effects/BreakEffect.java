/*
 * Spawns one BreakItemEffect for each frame index in the source sprite's 'B' action, draws
 * nothing, and removes itself on its first update.
 */
package sprites.effects;

import android.graphics.Canvas;

import sprites.Sprite;

public class BreakEffect extends EffectSprite {

	public BreakEffect(Sprite spr) {
		super(spr);

		Integer[] fs = actions.get('B');
		for (int i = 0, len = fs.length; i < len; i++) {
			new BreakItemEffect(spr, bms[fs[i]]);
		}
	}
	
	@Override
	public void draw(Canvas c) {
	}
	
	@Override
	public void update() {
		destroy();
	}
}
