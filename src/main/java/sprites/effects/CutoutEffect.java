package sprites.effects;

import android.graphics.Rect;

import sprites.Sprite;

public class CutoutEffect extends EffectSprite {

	public CutoutEffect(Sprite spr) {
		super(spr);
		
		Rect r = new Rect();
		// Slices the bitmap into a 3 by 5 grid; any leftover pixels from the integer division are
		// dropped. Each piece gets its own copy of the Rect.
		int partx = spr.bm.getWidth() / 3;
		int party = spr.bm.getHeight() / 5;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 5; j++) {
				r.left = i * partx;
				r.right = (i+1) * partx;
				r.top = j * party;
				r.bottom = (j+1) * party;
				new CutoutItemEffect(spr, new Rect(r));
			}
		}
	}
}
