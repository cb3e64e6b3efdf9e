package screens.buttons;

import android.graphics.Canvas;

import game.GameView;

/**
 * Draws its text at (x, y) with the component's paint.
 */
public class TextViewGame extends ComponentGame {
	public TextViewGame(GameView g, String text, int x, int y) {
		super(g, x, y);
		
		this.text = text;
	}
	
	@Override
	public void draw(Canvas g) {
		// Hidden text draws nothing. drawText takes y as the text baseline, not its top.
		if (visibility) {
			g.drawText(text, x, y, pa);
		}
	}
}
