package app.barcode.overlay;

import android.content.Context;
import android.media.SoundPool;

import com.braritia.qr.barcode.scanner.generator.R;

import java.util.HashMap;

/**
 * Plays the scanner's sounds. soundIds maps each raw resource to its id in soundPool.
 */
public class SoundPoolPlayer {

    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds = new HashMap<>();

    public SoundPoolPlayer(Context context) {
        // With a single stream, at most one sound plays at a time.
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        // Loading runs in the background, so the stored id exists before the sound is ready to
        // play.
        soundIds.put(R.raw.bleep, soundPool.load(context, R.raw.bleep, 1));
    }
}
