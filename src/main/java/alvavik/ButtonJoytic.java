/*
 * Draws one on-screen control bitmap centred on (x, y), rotated by a degrees and scaled up 1.5
 * times while press is set; Joytic sets these public fields before calling draw.
 */
package alvavik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import game.GameView;

public class ButtonJoytic {
    public int x,y;
    public int w,h;
    private Paint paint = new Paint();
    private Bitmap bitmap;
    private GameView gv;
    public float a;
    public boolean press;
    public ButtonJoytic(GameView gv,Bitmap bitmap){
        paint.setAntiAlias( false );
        this.gv = gv;
        this.bitmap = bitmap;
        this.w = bitmap.getWidth();
        this.h = bitmap.getHeight();
    }

    public void draw(Canvas canvas) {
        // save and restore keep the translate, rotate and scale from carrying over to later
        // drawing on the same canvas.
        canvas.save();
        canvas.translate( x,y );
        canvas.rotate( a );
        if( press ){
            canvas.scale( 1.5f,1.5f );
        }
        // The half-size offset makes x, y the pivot for rotation and scaling; for example, a 16x16
        // bitmap is drawn from -8, -8.
        canvas.drawBitmap( bitmap,-w/2,-h/2,paint );
        canvas.restore();
    }

}
