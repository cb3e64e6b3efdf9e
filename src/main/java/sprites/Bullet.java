/*
 * The player's basic shot: it spawns at the gun muzzle and flies at four times the joystick
 * vector. When it touches a nonzero tile in map layer 1, it looks up that tile's template sprite
 * to choose a sound, destroys the target and leaves colored debris. It passes through Bonus
 * templates, and every other hit also destroys the bullet.
 */
package sprites;

import android.graphics.Canvas;

import cutout.game.contrapix.R;

import game.GameView;

import sounds.Sound;

import sprites.effects.CrashBigEffect;

public class Bullet extends ObjectSprite {
	public Bullet(GameView g) {
		super(g);
		
		w = 5;
		h = 3;
		
		if (g.player.lookuping) {
			x = g.player.x + (g.player.flipx ? 4 : -4);
			y = g.player.y - 9;
			vy = -2;
			
			a = -90;
		} else {
			x = g.player.x + (g.player.flipx ? -9 : 9);
			
			char action = g.player.getAction();
			if (action == 'L' || action == 'W') {
				y = g.player.y - 1;
			} else {
				y = g.player.y + 1;
			}
			
			vx = g.player.flipx ? -2 : 2;
			flipx = g.player.flipx;
		}
		
		a = g.joytic.a;
		vx = g.joytic.vx*4;
		vy = g.joytic.vy*4;
		// The muzzle offset is half the gun width plus half the bullet width along the joystick
		// vector. With vx 1, vy 0 and a gun 10 wide, x is player.x + 7, since 5/2 truncates to 2.
		x = (int) (g.player.x+g.joytic.vx*(g.player.gun.w/2+w/2));
		y = (int) (g.player.y+g.joytic.vy*(g.player.gun.w/2+w/2));
	}
	
	/**
	 * Aims the bullet at a degrees with speed 4; a = 90 gives vx of about 0 and vy of 4, which
	 * points down on the canvas.
	 */
	public void setA(float a) {
		this.a = a;
		vx = (float) (Math.cos(Math.toRadians(a))*4);
		vy = (float) (Math.sin(Math.toRadians(a))*4);
	}
	
	public void draw(Canvas g) {
		g.save();
		
		g.translate(x, y);
		g.rotate(a);
		// Rotation and mirroring happen around the bullet's center because the canvas was first
		// translated there.
		g.scale(flipx ? -1 : 1, flipy ? -1 : 1);
		g.drawBitmap(bm, -bm.getWidth()/2, -bm.getHeight()/2, pa);
		
		g.restore();
		
		frameNext();
	}
	
	public void update() {
		x += vx;
		y += vy;
		
		// Off the left or right edge of the map, above the top or below the bottom.
		if (x < gv.map.getLef() || x > gv.map.getRig() || y < 0 || y > gv.map.h) {
			destroy();
		} else {
			int tile = gv.map.get(1, (int) x, (int) y);
			
			if (tile != 0) {
				Sprite s = gv.templates.get(tile);
				
				if (s instanceof Simple) {
					Sound.PLAY(R.raw.headshot3);
					s.destroy();
					new CrashBigEffect(this, 0xFF2B4B56);
					destroy();
				} else if (s instanceof MachineShooter) {
					Sound.PLAY(R.raw.pl_metal1);
					s.destroy();
					new CrashBigEffect(this, 0xFFE6E6E6, 0xFFAEB3B6);
					destroy();
				} else if (s instanceof BossSimple) {
					Sound.PLAY(R.raw.pl_metal1);
					s.destroy();
					new CrashBigEffect(this, 0xFFE6E6E6, 0xFFAEB3B6);
					destroy();
				} else if (s instanceof BossSimpleSmall) {
					Sound.PLAY(R.raw.pl_metal1);
					s.destroy();
					new CrashBigEffect(this, 0xFFBC0A00, 0xFF000000, 0xFF6D6767, 0xFF8C8C8C, 0xFFB2B2B2);
					destroy();
				} else if (s instanceof Bonus) {
					// bonuses are not hit by bullets
				} else {
					Sound.PLAY(R.raw.pl_tile1);
					s.destroy();
					new CrashBigEffect(this, 0xFFFF7F27);
					destroy();
				}
			}
		}
	}
}
