/*
 * Catalog of playable sounds, each pairing a number, a raw media resource and a category. Numbers
 * restart in each category (white noise 1 to 9, lullabies 1 to 10), so one number alone does not
 * pick a sound, only a number and a category together. Callers go through the shared Companion
 * instance, whose findMediaResourceId scans the constants for that pair and returns the resource
 * to play.
 */
package com.hp.babyplus.baby20.more.sounds.soundUtils;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.sounds.SoundsType;

public enum Sound {
    /**
     * White noise sounds take numbers 1 to 9 in declaration order.
     */
    Hair_Dryer(
            1,
            R.raw.hair_dryer,
            SoundsType.WHITE_NOISE
    ),
    Vacuum_Cleaner(
            2,
            R.raw.vacuum_cleaner,
            SoundsType.WHITE_NOISE
    ),
    Womb(
            3,
            R.raw.womb,
            SoundsType.WHITE_NOISE
    ),
    Car_Ride(
            4,
            R.raw.car_ride,
            SoundsType.WHITE_NOISE
    ),
    Rain(
            5,
            R.raw.rain,
            SoundsType.WHITE_NOISE
    ),
    Sea_Waves(
            6,
            R.raw.sea_waves,
            SoundsType.WHITE_NOISE
    ),
    Fan(
            7,
            R.raw.fan,
            SoundsType.WHITE_NOISE
    ),
    Camp_Fire(
            8,
            R.raw.campfire,
            SoundsType.WHITE_NOISE
    ),
    Jungle(
            9,
            R.raw.jungle,
            SoundsType.WHITE_NOISE
    ),
    /**
     * Numbering starts again at 1 here, so Brahms_Candle_Song and Hair_Dryer share id 1 and differ
     * only by type.
     */
    Brahms_Candle_Song(
            1,
            R.raw.brahms_candle_song,
            SoundsType.LULLABIES
    ),
    Silent_Night_Solo_Piano(
            2,
            R.raw.silent_night_solo_piano,
            SoundsType.LULLABIES
    ),
    Alphabet_Song(
            3,
            R.raw.alphabet_song_vocal_versi,
            SoundsType.LULLABIES
    ),
    Swan_Carnival_Anim(
            4,
            R.raw.swan_carnival_anim,
            SoundsType.LULLABIES
    ),
    Sugar_Plum_Fairy(
            5,
            R.raw.sugar_plum_fairy,
            SoundsType.LULLABIES
    ),
    Beethoven_Fur_Elise(
            6,
            R.raw.beethoven_fur_elise,
            SoundsType.LULLABIES
    ),
    Rock_Bye_Baby(
            7,
            R.raw.rock_bye_baby,
            SoundsType.LULLABIES
    ),
    Baa_Baa_Black_Sheep(
            8,
            R.raw.baa_baa_black_sheep,
            SoundsType.LULLABIES
    ),
    Pop_Goes_Weasel(
            9,
            R.raw.pop_goes_weasel,
            SoundsType.LULLABIES
    ),
    London_Bridge(
            10,
            R.raw.london_bridge,
            SoundsType.LULLABIES
    );

    /**
     * Unique only within its SoundsType.
     */
    private final int id;
    /**
     * Resource id from the generated R.raw class, passed to playback.
     */
    private final int mediaResourceId;
    private final SoundsType soundsType;

    Sound(final int id, final int mediaResourceId, final SoundsType soundsType){
        this.id = id;
        this.mediaResourceId = mediaResourceId;
        this.soundsType = soundsType;
    }

    public final int getId(){
        return id;
    }

    public final int getMediaResourceId(){
        return mediaResourceId;
    }

    public final SoundsType getSoundsType(){
        return soundsType;
    }

    /**
     * Stateless holder for the lookup, reached through the static Companion field as
     * Sound.Companion.findMediaResourceId(...).
     */
    public static final class Companion {
        // Falls back to Beethoven_Fur_Elise when no sound matches the id and type
        public final int findMediaResourceId(final int id, final SoundsType soundType){
            // Linear scan in declaration order that returns the first constant matching both
            // fields; for id 3 and LULLABIES, Womb is skipped because its type is WHITE_NOISE, and
            // the alphabet song resource is returned.
            for (Sound sound : Sound.values()) {
                if (id == sound.getId() && soundType == sound.getSoundsType()){
                    return sound.getMediaResourceId();
                }
            }
            // For example, id 10 with WHITE_NOISE matches nothing, since that category stops at 9,
            // and reaches this line.
            return Sound.Beethoven_Fur_Elise.getMediaResourceId();
        }
    }

    /**
     * Single shared instance; it holds no state.
     */
    public static final Companion Companion = new Companion();

}
