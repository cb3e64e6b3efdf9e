/*
 * One piece of a sliced sprite bitmap: src selects the piece from the shared bitmap, and dst
 * places it relative to the sprite's centre.
 */
package sprites.effects;

import android.graphics.Canvas;
import android.graphics.Rect;

import sprites.Sprite;

public class CutoutItemEffect extends EffectSprite {

	private Rect src;
	private Rect dst;

	public CutoutItemEffect(Sprite spr, Rect r) {
		super(spr);
		dst = new Rect();
		
		x = spr.x;
		y = spr.y;
		w = spr.w;
		h = spr.h;
		// src is the caller's Rect, kept by reference.
		src = r;
		bm = spr.bm;
	}
	@Override
	public void update() {
		super.update();
		
		// dst is rebuilt from src and offset by half the sprite's size, so all pieces drawn at the
		// translated origin x, y first line up as the whole image. The piece then drifts and falls
		// until it passes below the map.
		dst.left = -w/2 + src.left;
		dst.right = -w/2 + src.right;
		dst.top = -h/2 + src.top;
		dst.bottom = -h/2 + src.bottom;
		
		x+=vx;
		y+=vy;
		vy+=0.1f;
		if (y > gv.map.h) {
			destroy();
		}
	}
	@Override
	public void draw(Canvas c) {
		c.save();
		c.translate(x, y);
		c.rotate(a);
		c.scale(flipx ? -1 : 1, flipy ? -1 : 1);
		c.drawBitmap(bm, src, dst, pa);
		c.restore();
	}
}
