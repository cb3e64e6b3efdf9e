/*
 * Spawns a burst of DestroyItemEffect rectangles, then draws nothing and removes itself on its
 * first update.
 */
package sprites.effects;

import android.graphics.Canvas;

import java.util.Random;

import sprites.Sprite;

public class DestroyEffect extends EffectSprite {

	Random rd;

	public DestroyEffect(Sprite spr,
			int countRand, int countInc, int wRand, int wInc, int hRand, int hInc,
			int vxRand, int vxInc, int vyRand, int vyInc,
			int...cs) {
		super(spr);
		rd = new Random();
		// Each Rand argument is the exclusive bound passed to Random.nextInt, so it must be
		// positive. For example, countInc 3 with countRand 4 gives 3 to 6 pieces.
		int n = countInc + rd.nextInt(countRand);
		for (int i = 0; i < n; i++) {
			int c = cs[rd.nextInt(cs.length)];
			new DestroyItemEffect(spr,
					wInc + rd.nextInt(wRand),
					hInc + rd.nextInt(hRand),
					vxInc + rd.nextInt(vxRand),
					vyInc + rd.nextInt(vyRand),
					c);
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
