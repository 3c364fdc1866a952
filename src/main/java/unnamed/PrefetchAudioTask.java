package unnamed;

import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.BabyAudioManager;

/**
 * Started by BabyAudioManager once the sleep timer has 10 seconds left: lowers the volume of the
 * playing sound step by step over those seconds, then stops the sound.
 */
public final class PrefetchAudioTask extends AsyncTask<Void, Void, Void> {
    private static final int STEPS = 10;
    private static final long STEP_MILLIS = 1000L;

    private final BabyAudioManager audioManager;

    public PrefetchAudioTask(BabyAudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        float volume = audioManager.getVolume();
        for (int step = STEPS - 1; step >= 0 && !isCancelled(); step--) {
            try {
                MediaPlayer player = BabyPlusApp.mediaPlayer;
                if (player == null || !player.isPlaying()) {
                    return null;
                }
                float level = volume * step / STEPS;
                player.setVolume(level, level);
                Thread.sleep(STEP_MILLIS);
            } catch (IllegalStateException | InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        audioManager.stopAll();
    }
}
