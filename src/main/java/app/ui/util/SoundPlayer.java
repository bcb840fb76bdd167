/*
 * Loads one sound into a static SoundPool and plays it by its raw resource id. init must run
 * before play, because play reads the map that init creates.
 */
package app.ui.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.evsato.evsato.R;

import java.util.HashMap;

public class SoundPlayer {


    public static final int successSoundId = R.raw.sound_qr_success;
    public static SoundPool soundPool = null;
    public static HashMap<Integer, Integer> soundIds = null;

    public static void  init(Context context)
    {
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool =  new SoundPool.Builder()
                .setAudioAttributes(audioAttrib)
                .build();

        soundIds = new HashMap<Integer, Integer>(1);
        // The map key is the raw resource id and the value is the pool's sample id. SoundPool.load
        // works asynchronously, so a play call right after init may be silent.
        soundIds.put(R.raw.sound_qr_success, soundPool.load(context, R.raw.sound_qr_success, 1));
    }



    public static void play(int id)
    {
        if (soundIds.containsKey(id))
        {
            int soundId = soundIds.get(id);
            // Plays at full left and right volume, with priority 1, no loop and normal rate. Ids
            // not loaded in init are ignored.
            soundPool.play(soundId, 1, 1, 1, 0, 1f);
        }
    }

}
