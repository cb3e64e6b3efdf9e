/*
 * Plays game audio through two static channels: a SoundPool for short effects, keyed by raw
 * resource id, and a single MediaPlayer for background music. INIT preloads the effects, and the
 * PLAY(int) overloads load any missing effect on demand. MAIN must create the music player before
 * PLAY() or STOP() touch it.
 */
package sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import basic.game.core.basicgame.R;

import game.GameView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Sound {
	/**
	 * At most 5 effect streams play at once.
	 */
	private static SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Maps a raw resource id to the id that SoundPool returned when loading it.
	 */
	private static Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	private static MediaPlayer mPlayer;
	
	// Preloads every raw resource into the sound pool
	public static void INIT(Context ctx) {
		String packageName = ctx.getPackageName();
	    Field[] fields = R.raw.class.getFields();
	    
	    for (int count = 0; count < fields.length; count++){
	      Field field = fields[count];
	      
	      // Only the int fields of R.raw are resource ids, and each field name is turned back into
	      // an id through getIdentifier.
	      if(field.getType().getName().equals("int")){
	        String name = field.getName();
	        
	        int id = ctx.getResources().getIdentifier(name, "raw", packageName);
	        soundIds.put(id, soundPool.load(ctx, id, 1));
	      }
	    }
	}
	
	/**
	 * Replaces the music player, releasing the previous one; PLAY and STOP need this to have run
	 * first.
	 */
	public static void MAIN(Context ctx, int id, boolean looping) {
		if (mPlayer != null) mPlayer.release();
		mPlayer = MediaPlayer.create(ctx, id);
		mPlayer.setLooping(looping);
	}
	
	public static void PLAY() {
		if (!mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}
	
	public static void STOP() {
		if (mPlayer.isPlaying()) {
			// Pausing rather than stopping lets PLAY() resume from the same point.
			mPlayer.pause();
		}
	}
	
	public static void PLAY(int id) {
		Integer soundId = soundIds.get(id);
		
		if (soundId == null) {
			soundId = soundPool.load(GameView.CTX, id, 1);
			soundIds.put(id, soundId);
		}
		
		// Plays at full volume on both sides, priority 1, with no loop and at normal rate.
		soundPool.play(soundId, 1, 1, 1, 0, 1);
	}
	
	public static void PLAY(int id, float v) {
		Integer soundId = soundIds.get(id);
		
		if (soundId == null) {
			soundId = soundPool.load(GameView.CTX, id, 1);
			soundIds.put(id, soundId);
		}
		
		soundPool.play(soundId, v, v, 1, 0, 1);
	}
}
