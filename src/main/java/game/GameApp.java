/*
 * Holds progress shared across the app: level, highest unlocked level, score, coins, moveLevel and
 * gun ownership. These are loaded from the package-named SharedPreferences at startup and written
 * back by save, after Sound is initialised.
 */
package game;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import sounds.Sound;

public class GameApp extends Application{
    private SharedPreferences prefs = null;
    public static final boolean MAKE = false;
    public int level,unlock_level,score,coin;
    public int moveLevel = 1;
    public boolean haveGun = false;
    public void onCreate() {
        super.onCreate();
        Sound.INIT(this);
        load();
    }
    public void save(){
        // prefs is only assigned in load, so save depends on onCreate having run first.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt( "unlock_level",unlock_level);
        editor.putInt("score",score);
        editor.putInt("coin",coin);
        editor.putInt("moveLevel",moveLevel);
        editor.putBoolean("haveGun",haveGun);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
    public void load(){
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // On a first run both level values start at 1; after that, play resumes at the highest
        // unlocked level.
        level = unlock_level = prefs.getInt(  "unlock_level" ,1 );
        score = prefs.getInt("score",0);
        // The default is the field's own value, which is 0 before anything is loaded.
        coin = prefs.getInt("coin",coin);
        moveLevel = prefs.getInt("moveLevel",1);
        haveGun = prefs.getBoolean("haveGun",false);
    }
}
