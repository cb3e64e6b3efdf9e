/*
 * Builds a level from a comma-separated file of tile ids, renders it once into a single bitmap,
 * and keeps a per-pixel grid of ids for solid ground and enemy spawn markers. load fills both the
 * bitmap and the grid, and draw copies the bitmap to the screen. update moves the view centre with
 * the player and turns markers at the right screen edge into sprites. get and set give
 * bounds-checked access to the grid, and reset reloads the current level and resets the player.
 * load must run before draw, get or set, because the bitmap and grid are created only there.
 */
package maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import game.GameView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import res.ResHandler;

import sprites.BonusBox;
import sprites.BossDragon;
import sprites.BossSimple;
import sprites.BossSimpleSmall;
import sprites.MachineShootUp;
import sprites.MachineShooter;
import sprites.Simple;
import sprites.SimpleJump;
import sprites.SimpleSmall;
import sprites.Sprite;
import sprites.Stone;

public class MapGame {
    /**
     * Map width and height in pixels, set by load as tile count times 16; get and set use them as
     * bounds.
     */
    public  int w;
    public  int h;
    /**
     * Map x shown at the screen centre; update moves it with the player, and getLef and getRig
     * derive the visible span from it.
     */
    public  int xCenter;
    /**
     * Background colour chosen at random from backgrounds on each load.
     */
    public int bkgr;

    private GameView gameView;

    /**
     * Tile size in pixels; tileDraw uses wGrid for both axes, so sheet tiles are taken as square.
     */
    private int wGrid = 16;
    private int hGrid = 16;

    private Random random;

    private int[] backgrounds;
    private Paint paint = new Paint();


    /**
     * Indexed [layer][x][y] per pixel, not per tile; load and update use layer 0 only, and debug
     * reads layer 1.
     */
    private int[][][] maps;

    private Bitmap bitmap;
    private Canvas canvas;

    public  MapGame(GameView gameView) {
        // One paint serves both for copying the map bitmap and for the red debug points.
        paint.setAntiAlias(false);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        backgrounds = new int[]{Color.BLACK, 0xFFCCFF99, 0xFF993300, 0xFFF0AA31, 0xFF3366FF, 0xFF339966};
        random=new Random();
        this.gameView=gameView;
        xCenter = gameView.w / 2;
    }

    public void load(String path) {
        Scanner scanner = null;
        try {
            // Scanner.close also closes the asset stream, so both the normal path and the error
            // path close it.
            scanner = new Scanner(gameView.getContext().getAssets().open(path));
            load(scanner);
            scanner.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (scanner != null) scanner.close();
        }
    }

    /**
     * The file holds two equal blocks of lines, its first half and its second half, each a grid of
     * tile ids; both are drawn onto the same bitmap, so the second paints over the first.
     */
    private void load(Scanner scanner) {
        List<String[]> lines = new ArrayList<>();
        while (scanner.hasNextLine()) {
            lines.add(scanner.nextLine().split(","));
        }
        // Example: 30 lines of 100 ids give 15 rows and 100 columns, a 1600 by 240 pixel map; an
        // odd line count drops the last line, and an empty file throws here because there is no
        // first line.
        int h = lines.size()/2;
        int w = lines.get(0).length;
        this.h = hGrid * h;
        this.w = wGrid * w;
        maps = new int[2][this.w][this.h];

        // RGB_565 has no alpha, so the background fill covers every pixel before tiles are drawn.
        bitmap = Bitmap.createBitmap(this.w, this.h, Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        bkgr=backgrounds[random.nextInt(backgrounds.length)];
        canvas.drawColor(bkgr);

        for (int l = 0; l < 2; l++) {
            for (int i = 0; i < h; i++) {
                String[] ks = lines.get(l*h + i);
                // Rows shorter than the first line stop early, and longer rows are cut at w.
                for (int j = 0; j < w && j < ks.length; j++) {
                    // A non-numeric entry throws NumberFormatException, which load(String) does
                    // not catch.
                    int k = Integer.parseInt(ks[j]);
                    switch (k) {
                        // Solid tiles are drawn and marked in layer 0 across the full cell width
                        // but only the top half of its height.
                        case 1:
                        case 17:
                            tileDraw(j, i, k);
                            tileSet(j, i, k, wGrid, hGrid / 2);
                            break;
                        // Spawn markers are stored at the cell's top-left pixel only and are not
                        // drawn; update turns them into sprites when that column reaches the
                        // screen edge.
                        case 41:
                            maps[0][j * wGrid][i * hGrid] = k;
                            break;
                        case 10:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            tileDraw(j, i, k);
                            tileSet(j, i, k, wGrid, hGrid / 2);
                            break;
                        case 11:
                            // The player starts at the cell centre, e.g. cell (3,2) gives (56,40).
                            gameView.player.x = j * wGrid + wGrid / 2;
                            gameView.player.y = i * hGrid + hGrid / 2;
                            break;
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 31:
                        case 32:
                        case 33:
                            maps[0][j*wGrid][i*hGrid] = k;
                            break;
                        // Any other id is drawn only, so it is scenery without collision; id 0
                        // draws nothing because tileDraw skips ids below 1.
                        default:
                            tileDraw(j, i, k);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Copies tile id from tiles.png, numbered from 1 left to right and then top to bottom, into
     * grid cell (x, y) of the bitmap. Example: a 128-pixel-wide sheet has 8 tiles per row, so id
     * 10 becomes index 9, at row 1 and column 1, source rect (16,16) to (32,32).
     */
    public void tileDraw(int x, int y, int id) {
        int size = wGrid;
        if (id > 0) {
            int tid=id-1;
            Bitmap image = ResHandler.GetBitmap("tiles.png");
            int w = image.getWidth();
            int h = image.getHeight();
            int wm = w/size;
            int hm = h/size;
            int row=tid/wm;
            int column=tid%wm;
            Rect r = new Rect(column * size, row * size, (column + 1) * size, (row + 1) * size);
            Rect d = new Rect(x * size, y * size, (x + 1) * size, (y + 1) * size);
            canvas.drawBitmap(image, r, d, null);
        }
    }

    /**
     * Fills a w by h pixel block of layer 0 with id, starting at x*w across and y*hGrid down. With
     * w 16 and h 8, cell (3,2) fills x 48 to 63 and y 32 to 39. There is no bounds check, so
     * callers must stay inside the map.
     */
    public void tileSet(int x, int y, int id,int w,int h){
        y *=hGrid;
        int start = x * w;
        w +=start;
        h +=y;
        for (int i = start; i < w; i++) {
            for (int j = y; j < h; j++) {
                maps[0][i][j] = id;
            }
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /**
     * Marks each point within 50 pixels of the player whose layer 1 value is nonzero.
     */
    private void debug(Canvas canvas) {
        for (int x = (int) gameView.player.x - 50; x < gameView.player.x + 50; x++) {
            for (int y = (int) gameView.player.y - 50; y < gameView.player.y + 50; y++) {
                if(gameView.map.get(1,x,y)!=0)  canvas.drawPoint(x,y,paint);
            }
        }
    }

    public void update() {
        // Scrolling stops once the centre is within half a screen of the map's right end, and from
        // then on update spawns nothing.
        if (xCenter < gameView.map.w - gameView.w / 2) {
            xCenter = (int) gameView.player.x;
            // Only the single pixel column at the right screen edge is scanned, and markers sit at
            // multiples of 16, so a marker spawns in the frame when the edge lands exactly on its
            // column.
            int x = xCenter + gameView.w / 2;
            for (int y = 0; y < gameView.map.h; y++) {
                int bl = get(0, x, y);
                switch (bl) {
                    // Each marker is cleared before its sprite is made, so it spawns only once;
                    // only Simple keeps the marker's top-left position and skips fill.
                    case 21: {
                        maps[0][x][y] = 0;
                        Simple e = new Simple(gameView);
                        e.x = x;
                        e.y = y;
                        break;
                    }
                    case 22: {
                        maps[0][x][y] = 0;
                        MachineShooter m = new MachineShooter(gameView);
                        // The other sprites are placed at the cell centre, which is the marker
                        // pixel plus half a tile.
                        m.x = x + wGrid / 2;
                        m.y = y + hGrid / 2;
                        m.fill();
                        break;
                    }
                    case 23: {
                        maps[0][x][y] = 0;
                        SimpleJump s = new SimpleJump(gameView);
                        s.x = x + wGrid / 2;
                        s.y = y + hGrid / 2;
                        s.fill();
                        break;
                    }
                    case 24: {
                        maps[0][x][y] = 0;
                        Stone s = new Stone(gameView);
                        s.x = x + wGrid / 2;
                        s.y = y + hGrid / 2;
                        s.fill();
                        break;
                    }
                    case 25: {
                        maps[0][x][y] = 0;
                        MachineShootUp m = new MachineShootUp(gameView);
                        m.x = x + wGrid / 2;
                        m.y = y + hGrid / 2;
                        m.fill();
                        break;
                    }
                    case 26: {
                        maps[0][x][y] = 0;
                        BossDragon m = new BossDragon(gameView);
                        m.x = x + wGrid / 2;
                        m.y = y + hGrid / 2;
                        m.fill();
                        break;
                    }
                    case 31: {
                        maps[0][x][y] = 0;
                        SimpleSmall m = new SimpleSmall(gameView);
                        m.x = x + wGrid / 2;
                        m.y = y + hGrid / 2;
                        m.fill();
                        break;
                    }
                    case 32: {
                        maps[0][x][y] = 0;
                        BossSimple m = new BossSimple(gameView);
                        m.x = x + wGrid / 2;
                        m.y = y + hGrid / 2;
                        m.fill();
                        break;
                    }
                    case 33: {
                        maps[0][x][y] = 0;
                        BossSimpleSmall m = new BossSimpleSmall(gameView);
                        m.x = x + wGrid / 2;
                        m.y = y + hGrid / 2;
                        m.fill();
                        break;
                    }
                    case 41: {
                        maps[0][x][y] = 0;
                        Sprite s = new BonusBox(gameView);
                        s.x = x + wGrid / 2;
                        // The bonus box sits three quarters of the way down its cell, 12 pixels
                        // below the marker.
                        s.y = y + hGrid / 4 * 3;
                        s.fill();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    public int get(int l, int x, int y) {
        // Reads outside the map return 0, so off-map space counts as empty.
        if (x < 0 || x >= w || y < 0 || y >= h) {
            return 0;
        }
        return maps[l][x][y];
    }

    public void set(int l, int x, int y, int c) {
        // Writes outside the map are ignored.
        if (x < 0 || x >= w || y < 0 || y >= h) {
            return;
        }
        maps[l][x][y]=c;
    }

    /**
     * Left and right map x of the visible screen, half the view width on either side of xCenter.
     */
    public int getLef(){
        return xCenter-gameView.w/2;
    }

    public int getRig(){
        return xCenter+gameView.w/2;
    }

    public  void reset(){
        // Reloading from the asset file brings back markers that update cleared, draws a new
        // background colour and sets the player start again before player.reset runs.
        load("maps/map"+gameView.app.level+".txt");
        xCenter = gameView.w / 2;
        gameView.player.reset();
    }
}
