/*
 * Draws the heads-up display: a player icon at the left edge, followed by one life icon per
 * remaining life.
 */
package sprites;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import game.GameView;

import res.ResHandler;

public class GameInfor extends Sprite {
	private Bitmap bmPlayer;
	
	public GameInfor(GameView g) {
		super(g);
		
		pa.setColor(Color.WHITE);
		pa.setStyle(Paint.Style.FILL);
		
		bm = ResHandler.GetBitmap("live.png");
		bmPlayer = ResHandler.GetBitmap("player_ic.png");
	}
	
	public void update() {
		
	}
	
	public void draw(Canvas g) {
		int p = bm.getWidth();
		
		for (int i = 0; i < gv.player.live; i++) {
			// Icons sit side by side from x = 10; with a 6-pixel icon and 3 lives, they land at
			// 10, 16 and 22.
			g.drawBitmap(bm, 10+i*p, 1, pa);
		}
		
		g.drawBitmap(bmPlayer, 0, 1, pa);
	}
}
