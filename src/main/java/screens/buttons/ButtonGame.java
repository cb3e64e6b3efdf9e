/*
 * Draws a bitmap button centered on its position, with its width and height taken from the bitmap.
 */
package screens.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import game.GameView;

public class ButtonGame extends ComponentGame {
	private Bitmap bitmap;
	private Paint paint = new Paint();
	
	public ButtonGame(GameView g, Bitmap b, int x, int y) {
		super(g, x, y);
				
		paint.setAntiAlias(false);
			
		this.gv = g;
		bitmap = b;
		w = bitmap.getWidth();
		h = bitmap.getHeight();
	}
	
	@Override
	public void draw(Canvas g) {
		if (visibility) {
			// A pressed button shifts one pixel right and down: a 32x16 bitmap at (100, 50) draws
			// from (84, 42), or from (85, 43) when pressed.
			if (press) {
				g.drawBitmap(bitmap, x-w/2+1, y-h/2+1, paint);
			} else {
				g.drawBitmap(bitmap, x-w/2, y-h/2, paint);
			}
		}
	}
}
