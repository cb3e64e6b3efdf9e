package sprites.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import game.GameView;

public class EffectBitmap extends Effect {

	private int time;

	public EffectBitmap(GameView gameView, Bitmap bmp, float x, float y) {
		super(gameView);
		time = 10;
		bm = bmp;
		this.x = x;
		this.y = y;
	}

	@Override
	public void draw(Canvas c) {
		c.drawBitmap(bm, x, y, null);
	}

	@Override
	public void update() {
		// Effect.destroy() is empty, so it removes itself from the list directly.
		time --;
		if (time < 0)
			gv.sprites.remove(this);
	}
}
