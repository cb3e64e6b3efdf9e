/*
 * Loads bitmaps and typefaces from the app's assets on first request and caches them by path in
 * static maps, so repeated calls share one object. Loading goes through GameView.CTX, which must
 * be set before the first call.
 */
package res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Picture;
import android.graphics.Typeface;

import game.GameView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ResHandler {
    private static Map<String, Bitmap> bitmaps;
    private static Map<String, Typeface> typefaces;
    private static Map<String, Picture> PICS;

    public static Bitmap GetBitmap(String path) {
        Bitmap bitmap = bitmaps.get(path);
        // A failed load returns null without caching anything, so a later call for the same path
        // tries again.
        if (bitmap == null) {
            try {
                InputStream stream = new BufferedInputStream(GameView.CTX.getAssets().open(path));
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                bitmaps.put(path, bitmap);
            } catch (IOException ignored) {

            }
        }
        return bitmap;
    }

    public static Typeface GetTypeface(String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(GameView.CTX.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }

    static {
        PICS = new HashMap<>();
        bitmaps = new HashMap<>();
        typefaces = new HashMap<>();
    }
}
