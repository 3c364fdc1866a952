/*
 * Presenter contract for the sound player screen, extending the shared lifecycle interface. The
 * fragment calls showAudioModel and bindViews once its view exists. It calls selectTrack,
 * showHeader, startPlayback and trackEvent on resume, and stopPlayback on pause.
 */
package com.hp.babyplus.baby20.more.sounds;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.database.dao.BabyAudioModel;

import unnamed.WhiteNoiseBinding;

public interface SoundsView extends Lifecycle2 {
    void bindViews(WhiteNoiseBinding whiteNoiseBinding, Context context);

    void selectTrack(int i);

    void showAudioModel(BabyAudioModel babyAudioModel);

    void showHeader(ImageView imageView, TextView textView);

    void startPlayback();

    void stopPlayback();

    void trackEvent(String str);

    public static abstract class SoundsViewDefaults {
        /**
         * Maps attach and detach onto starting and stopping the Lifecycle2 defaults.
         */
        public static void attach(SoundsView soundsView) {
            Lifecycle2.LifecycleDefaults.startLifecycle(soundsView);
        }

        public static void detach(SoundsView soundsView) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(soundsView);
        }
    }
}
