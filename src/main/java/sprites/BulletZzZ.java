/*
 * A weaving player shot that starts 45 degrees less than the joystick angle and swings its heading
 * each update while moving at speed 2. Touching a nonzero layer-1 tile plays a sound and effect
 * chosen by the template's type. It then destroys both that template sprite and the shot, Bonus
 * templates included.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;

import cutout.game.contrapix.R;

import java.util.Random;

import sounds.Sound;

import sprites.effects.CrashEffect;

public class BulletZzZ extends ObjectSprite {
	private int move;
	private int xmax;
	private int xmin;
	private int ymax;
	private int ymin;
	private int hh = 16;
	private Random random = new Random();
	
	private int da = 1;
	private int ia = 0;
	
	public BulletZzZ(Sprite s) {
		super(s);
		
		h = 1;
		w = 1;
		
		a = gv.joytic.a-45;
		
		x = (int) (gv.player.x+gv.joytic.vx*(gv.player.gun.w/2+w/2));
		y = (int) (gv.player.y+gv.joytic.vy*(gv.player.gun.w/2+w/2));
		
		pa.setColor(Color.RED);
	}
	
	public void update() {
		x += vx;
		y += vy;
		
		if (x < gv.map.getLef() || x > gv.map.getRig() || y < 0 || y > gv.map.h) {
			destroy();
		} else {
			int tile = gv.map.get(1, (int) x, (int) y);
			
			if (tile != 0) {
				Sprite s = gv.templates.get(tile);
				
				if (s instanceof Simple) {
					Sound.PLAY(R.raw.headshot3);
					new CrashEffect(this, 0xFF2B4B56);
				} else if (s instanceof MachineShooter) {
					Sound.PLAY(R.raw.pl_metal1);
					new CrashEffect(this, 0xFFE6E6E6, 0xFFAEB3B6);
				} else {
					Sound.PLAY(R.raw.pl_tile1);
					new CrashEffect(this, 0xFFFF7F27);
				}
				
				s.destroy();
				destroy();
			}
		}
		
		// Swings the heading back and forth by 90 degrees
		a = a + 5*da;
		// ia counts to 360/20 = 18 steps of 5 degrees before da flips, so the heading sweeps from
		// the aim minus 45 to the aim plus 45 and back.
		ia++;
		
		if (ia >= 360/20) {
			ia = 0;
			da = -da;
		}
		
		vx = (float) (2*Math.cos(Math.toRadians(a)));
		vy = (float) (2*Math.sin(Math.toRadians(a)));
	}
	
	public void draw(Canvas g) {
		g.drawPoint(x, y, pa);
	}
}
