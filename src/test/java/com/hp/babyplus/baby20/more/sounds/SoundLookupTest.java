package com.hp.babyplus.baby20.more.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.sounds.soundUtils.Sound;
import com.hp.babyplus.database.dao.BabyAudioModel;

import org.junit.Test;

import unnamed.AudioLibrary;
import unnamed.SoundsDataProvider;

/** The bundled sounds: ids repeat across the two lists, so a sound is found by id and type. */
public class SoundLookupTest {

    @Test
    public void soundIsFoundByIdAndType() {
        assertEquals(R.raw.sea_waves, Sound.Companion.findMediaResourceId(6, SoundsType.WHITE_NOISE));
        assertEquals(R.raw.beethoven_fur_elise, Sound.Companion.findMediaResourceId(6, SoundsType.LULLABIES));
        // An unknown sound plays the fallback lullaby.
        assertEquals(R.raw.beethoven_fur_elise, Sound.Companion.findMediaResourceId(42, SoundsType.WHITE_NOISE));
    }

    @Test
    public void deepLinkSoundIdGivesItsModelOrAnEmptyOne() {
        BabyAudioModel rain = AudioLibrary.getInstance().getWhiteNoiseAudio(5);
        assertEquals(5, rain.getPk());
        assertEquals(R.raw.rain, Sound.Companion.findMediaResourceId(rain.getPk(), SoundsType.WHITE_NOISE));
        assertEquals(10, SoundsDataProvider.getInstance().getLullabies().size());
        assertEquals(9, SoundsDataProvider.getInstance().getWhiteNoise().size());
        // An unknown id has no image, so the deep link opens the list instead of the player.
        assertTrue(AudioLibrary.getInstance().getLullabyAudio(99).getImage().isEmpty());
    }
}
