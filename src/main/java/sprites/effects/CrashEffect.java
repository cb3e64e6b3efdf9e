/*
 * Spawns three CrashItemEffect points, each colored by a random pick from cs, then draws nothing
 * and removes itself on its first update.
 */
package sprites.effects;

import android.graphics.Canvas;

import java.util.Random;

import sprites.Sprite;

public class CrashEffect extends EffectSprite {

	Random rd;
	public CrashEffect(Sprite spr, int...cs) {
		super(spr);
		rd = new Random();
		int n = 3;
		for (int i = 0; i < n; i++) {
			int c = cs[rd.nextInt(cs.length)];
			new CrashItemEffect(spr, c);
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
