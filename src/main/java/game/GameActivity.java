/*
 * Hosts the GameView as a full-screen, title-less window that keeps the screen on and sends volume
 * keys to the music stream. Pause sets the view's status to 99 and resume sets it back to 0;
 * gameUpdate only advances play at 0. Destroy clears the handler that runs the frame loop.
 */
package game;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import screens.Screen;

public class GameActivity extends Activity
{
    public GameView gv;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so noTitle comes before the view
        // is created.
        noTitle();
        full();
        musicStream();
        gv = new GameView(this);
        setContentView(gv);
    }
    private void noTitle()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    private void full()
    {
        int FullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int KeepScreenOn = WindowManager
                .LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setFlags(FullScreen | KeepScreenOn, FullScreen | KeepScreenOn);
    }
    private void musicStream()
    {
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    protected void onDestroy(){
        super.onDestroy();
        // Clearing every pending callback stops the self-reposting loop from running after the
        // activity is gone.
        gv.handler.removeCallbacksAndMessages(null);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only the title screen lets the system handle keys, so back exits from there; on any
        // screen but play a key press returns to the title screen.
        if( gv.screen_id == Screen.TOP )
            return super.onKeyDown( keyCode, event);
        else {
            if( gv.screen_id != Screen.PLAY )
                gv.setScreen(Screen.TOP);
            // On the play screen a key press changes nothing and is reported as unhandled.
            return false;
        }
    }
    protected void onResume() {
        super.onResume();
        // 0 is the only status at which gameUpdate moves the map and sprites.
        gv.status = 0;
    }
    protected void onPause() {
        super.onPause();
        gv.status = 99;
    }
}
