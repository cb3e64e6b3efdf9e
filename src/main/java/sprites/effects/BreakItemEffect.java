/*
 * A single bitmap fragment flung from the sprite's position with random horizontal and vertical
 * speeds in (-1, 1). It falls under gravity of 0.1 per update and is destroyed after 33 updates,
 * when lifetime drops from 32 to -1.
 */
package sprites.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

import sprites.Sprite;

public class BreakItemEffect extends EffectSprite {

	private int lifetime;

	private Random rd;

	public BreakItemEffect(Sprite spr, Bitmap b) {
		super(spr);
		rd = new Random();
		lifetime = 32;
		x = spr.x;
		y = spr.y;
		bm = b;
		w = b.getWidth();
		h = b.getHeight();
		vx = (rd.nextBoolean() ? -1 : 1) * rd.nextFloat();
		vy = rd.nextBoolean() ? -rd.nextFloat() : rd.nextFloat();
	}

	@Override
	public void draw(Canvas c) {
		// Drawn centred on x, y.
		c.drawBitmap(bm, x-w/2, y-h/2, pa);
	}

	@Override
	public void update() {
		x += vx;
		y += vy;
		vy+=0.1f;
		lifetime --;
		if (lifetime < 0)
			destroy();
	}
}
