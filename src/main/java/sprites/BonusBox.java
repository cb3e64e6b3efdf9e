/*
 * A static 8x8 box that, when destroyed, leaves a break effect and spawns a Bonus just above its
 * position.
 */
package sprites;

import game.GameView;

import sprites.effects.BreakEffect;

public class BonusBox extends ObjectSprite {
	public BonusBox(GameView g) {
		super(g);
		
		w = 8;
		h = 8;
		setAction('M', 16);
	}
	
	public void update() {
		super.update();
		traceStatic();
	}
	
	@Override
	public void destroy() {
		super.destroy();
		
		new BreakEffect(this);
		new Bonus(this);
	}
}
