/*
 * A shrinking square drawn at the source position together with two companion squares. Each
 * companion is offset by -4 to 3 pixels on both axes, and one color is picked at random from cs
 * for all three.
 */
package sprites.effects;

import android.graphics.Canvas;

import sprites.Sprite;

public class CrashBigEffect extends CrashItemEffect {

	private float[] xarr;
	private float[] yarr;
	
	public CrashBigEffect(Sprite spr, int... cs) {
		super(spr, cs[0]);
		xarr = new float[2];
		yarr = new float[2];
		pa.setColor(cs[rd.nextInt(cs.length)]);
		
		x = spr.x;
		y = spr.y;
		w = h = 4+rd.nextInt(16);
		
		for (int i = 0; i < xarr.length; i++) {
			xarr[i] = spr.x + rd.nextInt(8) - 4;
			yarr[i] = spr.y + rd.nextInt(8) - 4;
		}
	}
	
	public void draw(Canvas c) {
		c.drawRect(x - w/2, y - h/2, x + w/2, y + h/2, pa);
		for (int i = 0; i < xarr.length; i++)
			c.drawRect(xarr[i] - w/2, yarr[i] - h/2, xarr[i] + w/2, yarr[i] + h/2, pa);
	}
	
	/**
	 * Unlike CrashItemEffect this never moves. Each update shrinks each side by 0.5, and it is
	 * destroyed on the 34th update.
	 */
	public void update() {
		if (lifetime < 0) {
			destroy();
		} else {
			lifetime--;
		}
		w-=0.5f;
		h-=0.5f;
	}
}
