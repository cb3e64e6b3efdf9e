/*
 * A one-pixel particle colored c. It starts at the sprite, moves sideways at a random speed in
 * (-1, 1) and upward at a speed below 1, falls under gravity 0.1 per update, and is destroyed
 * after 33 updates.
 */
package sprites.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import sprites.Sprite;

public class CrashItemEffect extends EffectSprite {

	protected Random rd;
	protected int lifetime;

	public CrashItemEffect(Sprite spr, int c) {
		super(spr);
		rd = new Random();
		x = spr.x;
		y = spr.y;
		lifetime = 32;
		pa.setColor(c);
		pa.setStyle(Paint.Style.FILL);
		
		vx = (rd.nextBoolean() ? -1 : 1) * rd.nextFloat();
		vy = -rd.nextFloat();
	}
	
	@Override
	public void draw(Canvas c) {
		c.drawPoint(x, y, pa);
	}
	
	@Override
	public void update() {
		x += vx;
		y += vy;
		vy+=0.1f;
		lifetime--;
		if (lifetime < 0)
			destroy();
	}
}
