/*
 * A beam fired from the player's gun that stretches from its origin to the map edge in its
 * direction, or to the top when aimed up, and fades over later frames. Hit scanning walks pixel by
 * pixel and stops at the first tile whose template crash() destroys, so each beam hits at most one
 * target. The drawn line still runs all the way to the edge.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;

import cutout.game.contrapix.R;

import sounds.Sound;

import sprites.effects.CrashEffect;

public class BulletLazer extends ObjectSprite {
	private int x2;
	private int y2;
	private int alpha = 255;
	
	public BulletLazer(Sprite s) {
		super(s);
		
		h = 1;
		w = 1;
		
		vy = 0;
		vx = 0;
		
		if (gv.player.lookuping) {
			x = gv.player.x + (gv.player.flipx ? 3 : -3);
			y = gv.player.y - 9;
			vy = -1;
		} else {
			x = gv.player.x + (gv.player.flipx ? -9 : 9);
			
			char p = gv.player.getAction();
			if (p == 'L' || p == 'W') {
				y = gv.player.y;
			} else {
				y = gv.player.y + 1;
			}
			
			vx = gv.player.flipx ? -1 : 1;
		}
		
		pa.setColor(Color.RED);
		pa.setStrokeWidth(1);
	}
	
	public void draw(Canvas g) {
		// Three lines one pixel apart in different colors give the beam its thickness, and
		// setColor also resets alpha, so alpha is applied again after each color.
		pa.setColor(0xFFED0DED);
		pa.setAlpha(alpha);
		g.drawLine(x-1, y-1, x2-1, y2-1, pa);
		
		pa.setColor(0xFFFEEAFE);
		pa.setAlpha(alpha);
		g.drawLine(x, y, x2, y2, pa);
		
		pa.setColor(0xFFFDABFD);
		pa.setAlpha(alpha);
		g.drawLine(x+1, y+1, x2+1, y2+1, pa);
		
		// alpha is an int, so the decay ends at exactly 0, which is when the beam is removed.
		if (alpha < 0.1f) {
			destroy();
		}
	}
	
	public void update() {
		x2 = (int) x;
		y2 = (int) y;
		
		// The beam reaches the map edge in its direction, or the top when aiming up
		if (vx > 0) {
			x2 = gv.map.getRig();
		} else if (vx < 0) {
			x2 = gv.map.getLef();
		} else {
			y2 = 0;
		}
		
		// Hits are only checked on the first, fully opaque frame
		if (alpha >= 255) {
			if (x < x2) {
				for (int xx = (int) x; xx < x2; xx++) {
					if (crash(xx, (int) y)) {
						break;
					}
				}
			} else if (x > x2) {
				// The leftward scan starts one pixel behind the origin and includes x2 itself.
				for (int xx = (int) x - 1; xx >= x2; xx--) {
					if (crash(xx, (int) y)) {
						break;
					}
				}
			} else {
				for (int yy = (int) y - 1; yy >= y2; yy--) {
					if (crash((int) x, yy)) {
						break;
					}
				}
			}
		}
		
		// The compound assignment truncates, so 255 becomes 229, then 206, then 185.
		alpha *= 0.9f;
	}
	
	private boolean crash(int x, int y) {
		if (alpha > 100) {
			int tile = gv.map.get(1, x, y);
			
			if (tile != 0) {
				Sprite s = gv.templates.get(tile);
				
				if (s instanceof Simple) {
					Sound.PLAY(R.raw.headshot3);					
					new CrashEffect(s, 0xFFED0DED, 0xFFFEEAFE, 0xFFFDABFD);
					s.destroy();
					
					return true;
				} else if (s instanceof MachineShooter) {
					Sound.PLAY(R.raw.pl_metal1);
					new CrashEffect(s, 0xFFED0DED, 0xFFFEEAFE, 0xFFFDABFD);
					s.destroy();
					
					return true;
				} else if (s instanceof Bonus) {
					// bonuses do not stop the beam
				} else {
					Sound.PLAY(R.raw.pl_tile1);
					new CrashEffect(s, 0xFFED0DED, 0xFFFEEAFE, 0xFFFDABFD);
					s.destroy();
					
					return true;
				}
			}
		}
		
		return false;
	}
}
