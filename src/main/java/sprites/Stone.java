/*
 * A patrolling stone enemy. Each update eases vx toward plus or minus 1, turns back at the map
 * edges or the getRig/getLef limits, applies gravity and bounces off the ground. Because live
 * starts at 4, the first four destroy() calls only play a sound and zero vx. The fifth call
 * removes it and spawns an UpDownDie.
 */
package sprites;

import cutout.game.contrapix.R;

import game.GameView;

import sounds.Sound;

import sprites.effects.UpDownDie;

public class Stone extends ObjectSprite {
	private int move;
	
	public Stone(GameView gameView) {
		super(gameView);
		w = 16;
		h = 16;
		vx = -1f;
		setAction('M', 16);
		live = 4;
	}
	
	@Override
	public void update() {
		super.update();
		
		// moving
		switch (move) {
		case 0:
			flipx = false;
			if (vx < 1f) {
				vx+=0.1f;
			}
			if (x >= gv.map.w-1 || x >= gv.map.getRig()) {
				move = 1;
				vx = -1f;
			}
			break;
		case 1:
			flipx = true;
			if (vx > -1f)
				vx-=0.1f;
			if (x <= 0 || x <= gv.map.getLef()) {
				move = 0;
				vx = 1f;
			}
			break;
		}
		
		movingDown();
		
		trace();
		
		if (y > gv.map.h) {
			super.destroy();
		}
	}

	private void movingDown() {
		x += vx;
		vy+=0.1f;
		y += vy;

		if ( vy > 0) {
			boolean isCrash = false;
			// Lifts the stone one pixel at a time until crashD reports no overlap, then bounces it
			// with vy -2.
			while (crashD() > 0) {
				y--;
				isCrash = true;
			}
			if (isCrash) {
				Sound.PLAY(R.raw.jump_crash);
				vy= -2;
			}
		}
		
	}
	@Override
	public void destroy() {
		Sound.PLAY(R.raw.stone);
		live--;
		if (live < 0) {
			super.destroy();
			
			new UpDownDie(this, 20);
		} else {
			vx = 0;
		}
	}
}
