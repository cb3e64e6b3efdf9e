/*
 * A sprite whose destroy also calls clear() after the base destroy runs.
 */
package sprites;

import game.GameView;

public class Enemy extends Sprite {
	public Enemy(GameView g) {
		super(g);
	}
	
	public void destroy() {
		super.destroy();
		
		clear();
	}
}
