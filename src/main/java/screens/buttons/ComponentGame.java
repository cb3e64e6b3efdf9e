/*
 * Holds the shared state of an on-screen control: a center position, a size, a pressed flag, a
 * visibility flag and a text paint that starts green, centered and at size 8. Drawing does nothing
 * here; ButtonGame overrides draw and checks the visibility flag itself.
 */
package screens.buttons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import game.GameView;

public class ComponentGame {
	public int x, y;
	public boolean press;
	public int w;
	public int h;
	public String text;
	protected GameView gv;
	protected Paint pa;
	protected boolean visibility=true;

	public ComponentGame(GameView g, int x, int y) {
		this.pa = new Paint();
		this.pa.setColor(Color.GREEN);
		this.pa.setTextAlign(Paint.Align.CENTER);
		this.pa.setTextSize(8);
		this.gv = g;
		this.x = x;
		this.y = y;
	}
	
	public void setVisibility (boolean s) { this.visibility = s; }
	
	public boolean getVisibility () { return this.visibility; }
	
	public void setTextColor(int color) { this.pa.setColor(color); }
	
	public void setTextSize(int size) { this.pa.setTextSize(size); }
	
	/**
	 * The paint stores the size as a float, and the cast drops any fraction, so 8.7 reads back as
	 * 8.
	 */
	public int getTextSize() { return (int) this.pa.getTextSize(); }
	
	public void setText(String text) { this.text = text; }

	public void draw(Canvas g) { }
	
	public void setFont(Typeface t) {
		this.pa.setTypeface(t);
	}
}
