/*
 * A sprite drawn as a radius-16 circle whose destroy() does nothing, so removal has to happen some
 * other way.
 */
package sprites.effects;

import android.graphics.Canvas;

import game.GameView;

import sprites.Sprite;

public class Effect extends Sprite {

	public Effect(GameView gameView) {
		super(gameView);
	}

	@Override
	public void draw(Canvas c) {
		c.drawCircle(x, y, 16, pa);
	}

	@Override
	public void destroy() {
	}
}
