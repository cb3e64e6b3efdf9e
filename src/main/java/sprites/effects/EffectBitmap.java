package sprites.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import game.GameView;

public class EffectBitmap extends Effect {

	private int time;

	/**
	 * The x and y parameters are not stored, so the bitmap is drawn at the fields' current values.
	 */
	public EffectBitmap(GameView gameView, Bitmap bmp, float x, float y) {
		super(gameView);
		time = 10;
		bm = bmp;
	}

	@Override
	public void draw(Canvas c) {
		c.drawBitmap(bm, x, y, null);
	}

	@Override
	public void update() {
		// Calls the inherited empty destroy(), so reaching 0 removes nothing.
		time --;
		if (time < 0)
			destroy();
	}
}
