/*
 * Base sprite: loads frames and named animations from assets named after the concrete class, draws
 * itself rotated and mirrored about its centre while stepping the animation, and keeps its hitbox
 * in a shared map. Layer 0 is read as terrain for landing checks; layer 1 holds sprite ids,
 * written by trace, fill and traceStatic and erased by clear.
 */
package sprites;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import game.GameView;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.ResHandler;

public class Sprite {
    public Bitmap bm;
    public Bitmap[] bms;
    /**
     * Action letter to the bitmap indices played for it, read from the class's text asset.
     */
    public Map<Character, Integer[]> actions = new HashMap<>();
    public Integer[] frames;
    public int w = 16, h = 16;
    public float x, y, vx, vy;
    public boolean flipx, flipy;
    public GameView gv;
    public int id;
    protected int look;
    public float a;
    protected int live;
    protected Paint pa;
    protected int iframe;
    protected int t;
    protected int dt = 10;
    protected char action;

    public Sprite(GameView gameView) {
        pa = new Paint();
        pa.setStyle(Paint.Style.STROKE);
        pa.setStrokeWidth(2);
        pa.setAntiAlias(false);
        pa.setFilterBitmap(false);
        this.gv = gameView;
    }

    protected void initBitmaps() {
        List<Bitmap> bis = new ArrayList<>();
        int i = 0;
        while (true) {
            // Loads Name0.png, Name1.png and so on until one is missing; at least one must exist,
            // since bms[0] is read after the loop.
            bm = ResHandler.GetBitmap(getClass().getSimpleName() + i + ".png");
            if (bm == null)
                break;
            bis.add(bm);
            i++;
        }
        bms = new Bitmap[bis.size()];
        bis.toArray(bms);
        bm = bms[0];
    }

    protected void initActions() {
        actions.clear();
        DataInputStream reader;
        String line;
        try {
            // Each line is an action letter then bitmap indices; frames ends up holding the last
            // line's array until setAction picks one.
            reader = new DataInputStream(gv.getContext().getAssets().open(getClass().getSimpleName() + ".txt"));
            while ((line = reader.readLine()) != null) {
                String[] a = line.split(" ");//A 1 2 3 0
                frames = new Integer[a.length - 1];
                for (int i = 1; i < a.length; i++) {
                    frames[i - 1] = Integer.parseInt(a[i]);
                }
                actions.put(a[0].toCharArray()[0], frames);
            }
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void frameNext() {
        // t counts down from dt, so with dt 10 the frame changes every 11 calls and with dt 0 on
        // every call; the index wraps to 0.
        if (t <= 0) {
            t = dt;
            this.iframe++;

            if (this.iframe >= this.frames.length)
                this.iframe = 0;

            this.bm = this.bms[this.frames[this.iframe]];

        } else {
            t--;
        }
    }

    public void setAction(Character action, int frameDelay) {
        // The Character is unboxed, so letters compare by value; setting the same action again
        // keeps the frame and delay. The letter must be a key of actions, or frames becomes null.
        if (this.action != action) {
            this.action = action;

            frames = actions.get(action);

            this.iframe = 0;
            this.dt = frameDelay;
        }
    }

    public Character getAction() {
        return action;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate((int) x, (int) y);
        canvas.rotate(a);

        canvas.scale(flipx ? -1 : 1, flipy ? -1 : 1);

        canvas.drawBitmap(bm, -bm.getWidth() / 2, -bm.getHeight() / 2, pa);
        canvas.restore();
        frameNext();
    }

    public void destroy() {
        gv.sprites.remove(this);
    }

    public void update() {
    }

    public int crashD() {
        // Probes terrain at both bottom corners, one row above the bottom edge; e.g. x 10, y 20, w
        // 4, h 16 checks (12, 27) then (8, 27).
        int a = gv.map.get(0, (int) x + w / 2, (int) y + h / 2 - 1);
        if (a > 0) return a;
        a = gv.map.get(0, (int) x - w / 2, (int) y + h / 2 - 1);
        return a;
    }

    private int lastX;
    private int lastY;

    protected void trace() {
        // A stored origin means no previous position, so that call only records one.
        if (lastX != 0 || lastY != 0)
            trace(lastX, lastY, (int) x, (int) y);

        lastX = (int) x;
        lastY = (int) y;
    }

    private void trace(int x1, int y1, int x2, int y2) {
        // Only edges change: moving right, each column step zeroes the left edge and writes id on
        // the right, over the old rows.
        if (x1 < x2) {
            for (int x = x1; x <= x2; x++) {
                for (int y = y1 - h / 2; y < y1 + h / 2; y++) {
                    gv.map.set(1, x - w / 2, y, 0);
                    gv.map.set(1, x + w / 2, y, id);
                }
            }
        } else if (x1 > x2) {
            for (int x = x2; x <= x1; x++) {
                for (int y = y1 - h / 2; y < y1 + h / 2; y++) {
                    gv.map.set(1, x - w / 2, y, id);
                    gv.map.set(1, x + w / 2, y, 0);
                }
            }
        }
        // The vertical pass uses the new x, so a diagonal move shifts rows after the columns.
        if (y1 < y2) {
            for (int y = y1; y < y2; y++) {
                for (int x = x2 - w / 2; x <= x2 + w / 2; x++) {
                    gv.map.set(1, x, y - h / 2, 0);
                    gv.map.set(1, x, y + h / 2, id);
                }
            }
        } else if (y1 > y2) {
            for (int y = y2; y < y1; y++) {
                for (int x = x2 - w / 2; x <= x2 + w / 2; x++) {
                    gv.map.set(1, x, y - h / 2, id);
                    gv.map.set(1, x, y + h / 2, 0);
                }
            }
        }
    }

    protected void clear() {
        // Bounds here are inclusive on both sides, one column and row wider than fill's.
        for (int x = (int) this.x - w / 2; x <= this.x + w / 2; x++) {
            for (int y = (int) this.y - h / 2; y <= this.y + h / 2; y++) {
                gv.map.set(1, x, y, 0);
            }
        }
    }

    public void fill() {
        for (int x = (int) this.x - w / 2; x < this.x + w / 2; x++) {
            for (int y = (int) this.y - h / 2; y < this.y + h / 2; y++) {
                gv.map.set(1, x, y, id);
            }
        }
    }

    private int xtraceStatic;

    public void traceStatic() {
        // Writes one column per call, advancing right and wrapping to the left edge, so a still
        // sprite refreshes its footprint over w+1 calls; e.g. w 16 cycles x-8..x+8.
        xtraceStatic++;
        if (xtraceStatic < x - w / 2
                || xtraceStatic > x + w / 2)
            xtraceStatic = (int) x - w / 2;

        for (int y = (int) this.y - h / 2; y < this.y + h / 2; y++) {
            gv.map.set(1, xtraceStatic, y, id);
        }
    }
}
