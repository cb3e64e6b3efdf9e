/*
 * Turns touches into movement and action flags for the play screen, and draws the joystick. touch
 * converts every pointer into game units by dividing by GameView.rate. A point on the left half
 * sets a direction angle, the unit vector vx, vy and the left/right flag statusA. A point on the
 * right half sets statusC to UP and clears statusB. GameView resets the status bytes and shoot in
 * play and win, and draw copies the flags into the buttons' press state and moves the first button
 * along the direction vector.
 */
package alvavik;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import game.GameView;

import res.ResHandler;

public class Joytic {
    public static final int RIGHT = 0;
    public static final int LEFT = 1;
    public static final byte UP = 3;
    public static final byte DOWN = 2;
    public static final int NOMOVE = -1;
    /**
     * statusA holds RIGHT, LEFT or NOMOVE, while statusB and statusC hold UP, DOWN or NOMOVE;
     * every constant fits in a byte.
     */
    public byte statusA = NOMOVE;
    public byte statusB = NOMOVE;
    public byte statusC = NOMOVE;
    public boolean shoot = true;
    private Paint paint = new Paint();
    private float[] touchXs;
    private float[] touchYs;
    private int touchCount;
    public float vx;
    public float vy;
    /**
     * xc, yc is the joystick centre in game units and a is the touch direction in degrees; vx
     * starts at 1, so before any touch the vector points right.
     */
    public float xc, yc;
    public float a;
    private float xMove;
    private float yMove;
    private GameView gv;
    private ButtonJoytic bts[];
    private int xd,yd;
    private int xCenMove,xCenJumpLookup;//x center touch move;x center touch jump , lookup

    public Joytic(GameView gv) {
        paint.setColor( Color.BLUE );
        paint.setStyle( Paint.Style.STROKE );
        this.vx = 1f;
        this.gv = gv;
        // Both are in game units; with gv.w = 142, xCenJumpLookup is 122.
        xCenMove = 20;
        xCenJumpLookup = gv.w - 20;
        bts =  new ButtonJoytic[6];
        bts[0] = new ButtonJoytic(gv, ResHandler.GetBitmap("right.png") );
        bts[1] = new ButtonJoytic(gv, ResHandler.GetBitmap("right.png") );
        bts[2] = new ButtonJoytic(gv, ResHandler.GetBitmap("lookup.png") );
        bts[3] = new ButtonJoytic(gv, ResHandler.GetBitmap("down.png") );
        bts[4] = new ButtonJoytic(gv, ResHandler.GetBitmap("up.png") );
        bts[5] = new ButtonJoytic(gv, ResHandler.GetBitmap("lie.png") );
        // The grid splits the screen into eighths across and sixths down; with w = 142 and h = 80,
        // xd is 17 and yd is 13, so the bottom row of buttons sits at y = 65.
        xd = gv.w / 8;
        yd = gv.h / 6;
        bts[0].x = bts[0].w ;
        bts[0].y = yd * 5;
        bts[1].x = bts[0].w + bts[0].w + bts[1].w;
        bts[1].y = yd * 5;
        bts[2].x = (bts[0].x+bts[1].x  ) / 2;
        bts[2].y = gv.h -  bts[0].h - bts[2].h - bts[2].h;
        bts[3].x = xCenJumpLookup - 10;
        bts[3].y = yd * 5 + yd/2;
        bts[4].x = gv.w - bts[4].w;
        bts[4].y = gv.h - bts[4].h - bts[4].h;
        bts[5].x = gv.w - bts[5].w ;
        bts[5].y = gv.h - bts[5].h;

        // These last settings are the ones draw uses: white fill at alpha 127, about half opacity.
        paint.setColor(Color.WHITE);
        paint.setAlpha( 127 );
        paint.setStyle(Paint.Style.FILL);
    }
    /**
     * Press flags are copied first so that an active control's bitmap is drawn enlarged. Only
     * buttons 0 and 4 are drawn, together with a 16-unit circle at the centre and an 8-unit circle
     * at the last left-half touch.
     */
    public void draw(Canvas canvas) {
        bts[0].press = statusA == LEFT;
        bts[1].press = statusA == RIGHT;
        bts[2].press = statusB == UP;
        bts[3].press = statusB == DOWN;
        bts[4].press = statusC == UP;
        bts[5].press = statusC == DOWN;
        bts[0].draw( canvas );
        canvas.drawCircle(xc, yc, 16f, paint );
        canvas.drawCircle(xMove, yMove, 8f, paint );
        bts[4].draw( canvas );
        // Button 0 moves after it has been drawn, so its new place and angle appear on the next
        // frame; it sits 20 units from the centre along vx, vy, so vx = 1, vy = 0 puts it 20 units
        // right of xc.
        bts[0].x = (int) (xc + vx * 20);
        bts[0].y = (int)  (yc + vy * 20);
        bts[0].a = a;
    }

    /**
     * getAction keeps the pointer index in its upper bits, so the cases ORed with 0x100 match
     * events for pointer index 1. ACTION_MOVE re-runs every pointer, which lets both halves update
     * during one gesture. The result is always true.
     */
    public boolean touch(MotionEvent event) {
        this.touchCount = event.getPointerCount();
        touchXs = new float[touchCount];
        touchYs = new float[touchCount];
        for (int i = 0; i < touchCount; i++) {
            touchXs[i] = event.getX(i) / gv.rate;
            touchYs[i] = event.getY(i) / gv.rate;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touch(event, touchXs[0], touchYs[0]);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < touchCount; i++) {
                    touch(event, touchXs[i], touchYs[i]);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The first pointer's position decides which half's flag is cleared.
                notouch(touchXs[0], touchYs[0]);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                notouch(touchXs[0], touchYs[0]);
                break;
            case MotionEvent.ACTION_POINTER_DOWN | 0x100:
                touch(event, touchXs[1], touchYs[1]);
                break;
            case MotionEvent.ACTION_POINTER_UP | 0x100:
                notouch(touchXs[1], touchYs[1]);
                break;
        }
        return true;
    }
    /**
     * A point exactly at w/2 (integer division) counts as the right half; with w = 142, x = 71.0
     * goes right.
     */
    private void touch(MotionEvent event, float eventX, float eventY) {
        if( eventX < gv.w/2 )
            movingLeftRight( eventX, eventY );
        else{
            jumpOrLie( eventY );
        }


    }
    /**
     * A left-half release stops horizontal movement. Every right-half branch clears statusC, and
     * statusB is left as it is.
     */
    private void notouch(float eventX, float eventY) {
        if( eventX < gv.w/2 )
            statusA = NOMOVE;
        else{
            if( eventX < xCenJumpLookup )
                statusC = NOMOVE;
            else if( eventX < (bts[3].x+bts[5].x)/2 )
                statusC = NOMOVE;
            else
                statusC = NOMOVE;
        }
    }

    private void movingLeftRight(float x, float y) {
        this.xMove = x;
        this.yMove = y;
        // The centre is rebuilt on each touch from the two bottom-left button sizes: xc = w0 + w1
        // and yc = h - (h0 + h1), computed with ints.
        this.xc = ( bts[0].w*2 + bts[1].w*2 )/2;
        this.yc = gv.h -  ( bts[0].h*2 + bts[1].h*2 )/2;
        // a holds the direction from the centre to the touch point.
        float dy = y - this.yc;
        float dx = x - this.xc;
        this.a = (float) Math.atan2(dy, dx);
        this.vx = (float) Math.cos(this.a);
        this.vy = (float) Math.sin(this.a);
        // Degrees are what Canvas.rotate in ButtonJoytic takes; a touch straight above the centre
        // gives -90.
        this.a = (float) Math.toDegrees(this.a);
        // Only the side of xc matters, and a touch exactly on xc gives LEFT.
        if (x - this.xc > 0) {
            statusA = RIGHT;
        }
        else {
            statusA = LEFT;
        }

    }
    /**
     * A point below button 0's y gives DOWN; a point at or above it gives UP.
     */
    private void upOrDown(float y){
        if (y- bts[0].y > 0) {
            statusB = DOWN;
        }
        else {
            statusB = UP;
        }
    }
    /**
     * y is not read: any right-half touch requests UP on statusC and clears statusB.
     */
    private void jumpOrLie(float y ){
        statusC = UP;
        statusB = NOMOVE;
    }
}
