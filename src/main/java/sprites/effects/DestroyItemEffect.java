/*
 * A filled w by h rectangle colored c. It is launched upward at vyi and sideways at vxi in a
 * random direction, then falls under gravity 0.1 per update until it passes below the map bottom.
 */
package sprites.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

import sprites.Sprite;

public class DestroyItemEffect extends EffectSprite {

	private Random rd;

	public DestroyItemEffect(Sprite spr, int w, int h, int vxi, int vyi, int c) {
		super(spr);
		rd = new Random();
		x = spr.x;
		y = spr.y;
		this.w = w;
		this.h = h;
		pa.setColor(c);
		pa.setStyle(Paint.Style.FILL);
		vx = (rd.nextBoolean() ? -1 : 1) * vxi;
		vy = -vyi;
	}

	@Override
	public void draw(Canvas c) {
		c.drawRect(x-w/2, y-h/2, x+w/2, y+h/2, pa);
	}

	@Override
	public void update() {
		x+=vx;
		y+=vy;
		vy+=0.1f;
		if (y > gv.map.h)
			destroy();
	}
}
