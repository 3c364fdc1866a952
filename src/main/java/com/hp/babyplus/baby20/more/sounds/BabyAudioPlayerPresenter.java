/*
 * Runs the playback controls of a sounds screen for bundled lullabies, white noise and downloaded
 * ("dynamic") lullabies, and exposes observable fields for the play icon, the duration label and
 * the elapsed-time text. It keeps playback state in AppPreferences: whether audio is playing or
 * paused, the pause position and timestamp, and which sound is playing. Bundled sounds are marked
 * by pk plus an empty audio id, and dynamic ones by audio id plus a cleared pk, so a recreated
 * screen can tell whether its sound is the one still playing. bindViews must run first because it
 * sets the context and the shared static seek bars. After that, start() loads the sound type,
 * startPlayback() reattaches the timer to ongoing audio, and togglePlayback() starts, pauses,
 * resumes or switches sounds.
 */
package com.hp.babyplus.baby20.more.sounds;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.BabyAudioManager;
import com.hp.babyplus.baby20.more.sounds.soundUtils.CustomSeekBarForWhiteNoise;
import com.hp.babyplus.baby20.more.sounds.soundUtils.LoopMediaPlayerService;
import com.hp.babyplus.baby20.more.sounds.soundUtils.Sound;
import com.hp.babyplus.database.dao.BabyAudioModel;
import com.hp.babyplus.utils.FileTasks;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppPreferences;
import unnamed.AudioTimerListener;
import unnamed.BabyPlusAnalytics;
import unnamed.BabyPlusLogger;
import unnamed.BabyPlusScreenAnalytics;
import unnamed.DateTimeUtils;
import unnamed.DrawableProvider2;
import unnamed.ImageLoader;
import unnamed.LevelSpecBuilder;
import unnamed.WhiteNoiseBinding;

/**
 * Implements the view contract, listens to both seek bars, and is handed to the audio manager
 * through startTracking(this) so that timer ticks come back to updateTimerText.
 */
public final class BabyAudioPlayerPresenter implements SoundsView, SeekBar.OnSeekBarChangeListener, AudioTimerListener {
    // Seek bars of the currently bound sounds screen
    public static CustomSeekBarForWhiteNoise volumeSeekBar;
    /**
     * Duration bar progress divided by seekStep gives minutes, so progress 300 means a 30 minute
     * limit; both bars are static, so the most recent bindViews call decides which views every
     * instance drives.
     */
    public static CustomSeekBarForWhiteNoise durationSeekBar;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until start() or ensureSoundType() fills it; a read while it is null throws
     * UninitializedPropertyAccessException through Intrinsics.
     */
    public SoundsType soundType;
    /**
     * Set only in bindViews; every method that reads it throws
     * UninitializedPropertyAccessException if called before binding.
     */
    public Context context;
    public final BabyPlusAnalytics analytics;
    public final BabyPlusScreenAnalytics screenAnalytics;
    public final BabyAudioManager audioManager;
    public final AppPreferences preferences;
    /**
     * Holds the drawable id for the play/pause button: the play icon while idle or paused, the
     * pause icon while audio runs.
     */
    public ObservableField<Integer> playIcon;
    /**
     * Minutes plus a unit string, as built by updateDurationLabel.
     */
    public ObservableField<String> durationLabel;
    /**
     * Elapsed time as mm:ss through R.string.audio_timer, or the initial timer string after a
     * reset.
     */
    public ObservableField<String> timerText;
    /**
     * Progress units per minute on the duration bar, used for every progress-to-minutes
     * conversion.
     */
    public final int seekStep;
    /**
     * Starts at 1 and is passed to Sound.findMediaResourceId to pick the bundled track.
     */
    public int soundIndex;
    public BabyAudioModel audioModel;
    /**
     * Registered as the audio focus callback in bindViews, so the app pauses this playback through
     * pauseOnCallback.
     */
    public final Runnable timerRunnable;

    /**
     * Clears every persisted playing and paused value, so a later startPlayback or togglePlayback
     * sees nothing playing and a later "Ended" event starts from a zero timestamp.
     */
    private final void resetPlayer() {
        this.audioManager.resetPlaybackState();
        MediaPlayer mediaPlayer = BabyPlusApp.mediaPlayer;
        // The play icon is set only when the shared player is still playing at this point.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_play));
        }
        this.preferences.setIsAudioPlaying(false);
        this.preferences.setLastAudioPlayingUpdatedTime(0L);
        this.preferences.setAudioPaused(false);
        this.preferences.setAudioPausedPosition(0);
        this.preferences.setAudioPausedTimestamp(0L);
        // Detaches the timer callback before the text is reset, so no tick can overwrite the
        // initial value.
        stopPlayback();
        ObservableField<String> observableField = this.timerText;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        observableField.set(context.getResources().getString(R.string.whitenoise_initialtimervalue));
    }

    /**
     * Restarts a paused track from where the shared MediaPlayer stopped; with no player it returns
     * after requesting focus and changes no state or UI.
     */
    public final void resumePlayback() {
        BabyPlusApp.getInstance().requestAudioFocus();
        MediaPlayer mediaPlayer = BabyPlusApp.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_pause));
        // While audio runs the duration bar is disabled and repainted grey with no thumb text, so
        // the limit cannot change mid-play.
        View view = durationSeekBar;
        if (view != null) {
            view.setEnabled(false);
        }
        initDurationSeekBar(R.color.grey2_DCDCE0);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = durationSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setSeekBarThumbText(false);
        }
        // The audio manager bookkeeping and the cleared paused flag come before
        // mediaPlayer.start(), and tracking restarts only after the "Resumed" event is sent.
        this.audioManager.markResumePending();
        this.preferences.setAudioPaused(false);
        this.audioManager.recordPauseOffset();
        mediaPlayer.start();
        trackPlaybackEvent("Resumed");
        this.audioManager.startTracking(this);
    }

    /**
     * Sends a media event with two extra values, both in seconds: time listened from the audio
     * manager's counter, for example 2:15 → 2*60+15 = 135, and the chosen duration, for example a
     * stored progress of 300 → 300/10*60 = 1800.
     */
    public final void trackPlaybackEvent(String str) {
        AppPreferences appPreferences = this.preferences;
        ProgressBar progressBar = durationSeekBar;
        // The current bar progress, or 0 with no bar, is only the fallback passed to
        // getLastSeekbarDurationPosition.
        int durationSet = appPreferences.getLastSeekbarDurationPosition(progressBar != null ? progressBar.getProgress() : 0) / this.seekStep * 60;
        trackMediaEvent(str, new Pair<>("Time Listened", String.valueOf((this.audioManager.getCurrentMinutes() * 60) + this.audioManager.getCurrentSeconds())), new Pair<>("Duration Set", String.valueOf(durationSet)));
    }

    /**
     * Static bridge so the anonymous timerRunnable can pause this presenter.
     */
    public static final void pauseOnCallback(BabyAudioPlayerPresenter presenter) {
        presenter.pausePlayback();
    }

    /**
     * Reads the stored sound type id, defaulting to the LULLABIES id, and maps it back to the
     * enum.
     */
    public final SoundsType loadSoundType() {
        return SoundsType.Companion.findById(this.preferences.getLullabySoundType(SoundsType.LULLABIES.getId()));
    }

    /**
     * True when the white-noise flag stored at play time agrees with this screen's type; for
     * example, a LULLABIES screen matches only when the stored flag is false.
     */
    public final boolean isSoundTypeMatching() {
        ensureSoundType();
        SoundsType soundsType = this.soundType;
        if (soundsType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundType");
            soundsType = null;
        }
        return (soundsType == SoundsType.WHITE_NOISE) == this.preferences.isAudioFromWhitenoise();
    }

    /**
     * Lazily fills soundType from preferences for callers that can run before start() and logs a
     * warning when it does.
     */
    public final void ensureSoundType() {
        if (this.soundType != null) {
            return;
        }
        this.soundType = loadSoundType();
        BabyPlusLogger.warn("BabyAudioPlayerPresenter", "soundType was not initialized, initializing from preferences");
    }

    /**
     * Static accessors used by Companion to read the shared seek bars.
     */
    public static final CustomSeekBarForWhiteNoise access$getDurationSeekBar$cp() {
        return durationSeekBar;
    }

    public static final CustomSeekBarForWhiteNoise access$getVolumeSeekBar$cp() {
        return volumeSeekBar;
    }

    /**
     * Clears the timer callback first, even when nothing is playing, then pauses only a running
     * player.
     */
    public final void pausePlayback() {
        stopPlayback();
        MediaPlayer mediaPlayer = BabyPlusApp.mediaPlayer;
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        // The position and uptime timestamp are saved before the paused flag is set;
        // SystemClock.uptimeMillis does not advance during deep sleep.
        int currentPosition = mediaPlayer.getCurrentPosition();
        trackPlaybackEvent("Paused");
        long uptimeMillis = SystemClock.uptimeMillis();
        this.preferences.setAudioPausedPosition(currentPosition);
        this.preferences.setAudioPausedTimestamp(uptimeMillis);
        this.preferences.setAudioPaused(true);
        showPausedUi();
    }

    /**
     * Re-enables the duration bar with its primary colour and shows thumb text on both bars, so
     * the limit can be edited while paused.
     */
    public final void showPausedUi() {
        View view = durationSeekBar;
        if (view != null) {
            view.setEnabled(true);
        }
        this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_play));
        initDurationSeekBar(R.color.colour_primary_lite);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = durationSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setSeekBarThumbText(true);
        }
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise2 = volumeSeekBar;
        if (customSeekBarForWhiteNoise2 != null) {
            customSeekBarForWhiteNoise2.setSeekBarThumbText(true);
        }
    }

    /**
     * For a total of seconds, 135 gives 15 here and 2 from getMinutes.
     */
    public final int getSeconds(int i) {
        return i % 60;
    }

    public final int getMinutes(int i) {
        return i / 60;
    }

    /**
     * Marks a bundled sound by storing the model type as pk and clearing the audio id, the pair
     * that startPlayback and togglePlayback compare against, then starts the playback service with
     * the resource chosen by index and type.
     */
    public final void prepareSound(int i, SoundsType soundsType) {
        this.preferences.setPk(getAudioModel().getType());
        this.preferences.clearAudioId();
        this.audioManager.startPlaybackService(Sound.Companion.findMediaResourceId(i, soundsType));
    }

    /**
     * Converts bar progress to whole minutes with a floor of 1 and sets the label: 5 → 0 → "1"
     * plus the singular unit, 10 → 1 with the singular unit, 250 → 25 with the plural unit; the
     * clamped minutes are returned.
     */
    public final int updateDurationLabel(int i) {
        int i2 = i / this.seekStep;
        if (i2 <= 1) {
            if (i2 == 0) {
                i2 = 1;
            }
            ObservableField<String> observableField = this.durationLabel;
            StringBuilder sb = new StringBuilder();
            sb.append(i2);
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            sb.append((Object) context.getString(R.string.whitenoise_timeunit_min));
            observableField.set(sb.toString());
        } else {
            ObservableField<String> observableField2 = this.durationLabel;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(i2);
            Context context2 = this.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context2 = null;
            }
            sb2.append((Object) context2.getString(R.string.whitenoise_timeunit_mins));
            observableField2.set(sb2.toString());
        }
        return i2;
    }

    /**
     * Starts the selected sound from scratch; resetUi runs first so the old audio stops and the
     * old pk and audio id are cleared before playSoundByType writes new ones.
     */
    public final void startPlayback2() {
        resetUi();
        // The analytics tag and sound type are saved so that a later "Ended" event reports the
        // sound that was playing, not the model on screen then.
        this.preferences.setCurrentlyPlayingAnalyticsTag(getAudioModel().getAnalyticsId());
        SoundsType soundType = this.soundType;
        if (soundType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundType");
            soundType = null;
        }
        this.preferences.setCurrentlyPlayingSoundType(soundType.getId());
        playSoundByType();
        this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_pause));
        // Mask 6 sets bits 2 and 4, so both optional pairs are null and only Type and Sound ID are
        // sent.
        trackMediaEventDefault(this, "Started", null, null, 6, null);
        this.preferences.setIsAudioPlaying(true);
        View view = durationSeekBar;
        if (view != null) {
            view.setEnabled(false);
        }
        initDurationSeekBar(R.color.grey2_DCDCE0);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = durationSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setSeekBarThumbText(false);
        }
        this.audioManager.startTracking(this);
    }

    public BabyAudioModel getAudioModel() {
        return this.audioModel;
    }

    public int getSoundIndex() {
        return this.soundIndex;
    }

    @Override
    public void selectTrack(int i) {
        this.soundIndex = i;
    }

    /**
     * Loads the default segment specs into the volume bar and invalidates it so it redraws.
     */
    public final void initVolumeSeekBar() {
        ArrayList initDataToVolumeSeekbar = new LevelSpecBuilder().defaultSpecs();
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = volumeSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setSegments(initDataToVolumeSeekbar);
        }
        View view = volumeSeekBar;
        if (view == null) {
            return;
        }
        view.invalidate();
    }

    /**
     * Rebuilds the duration bar's segments from the given colour resource: grey while playing,
     * primary-lite when editable. Invalidate forces a redraw.
     */
    public final void initDurationSeekBar(int i) {
        ArrayList initDataToDurationSeekbar = new LevelSpecBuilder().specsForSize(i);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = durationSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setSegments(initDataToDurationSeekbar);
        }
        View view = durationSeekBar;
        if (view == null) {
            return;
        }
        view.invalidate();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Integer valueOf = seekBar == null ? null : Integer.valueOf(seekBar.getId());
        if (valueOf == null || valueOf.intValue() != R.id.seekBarVolume) {
            if (valueOf == null || valueOf.intValue() != R.id.seekBarDuration) {
                return;
            }
            onDurationChanged(i);
        } else {
            // Flag 0 changes the volume without showing the
            // system volume panel.
            BabyPlusApp.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sets the playback limit from the clamped minutes and persists the raw progress only while
     * paused; during playback the bar is disabled.
     */
    public final void onDurationChanged(int i) {
        int updateDurationLabel = updateDurationLabel(i);
        this.audioManager.setMaxDurationMinutes(updateDurationLabel);
        if (isPaused()) {
            AppPreferences appPreferences = this.preferences;
            ProgressBar progressBar = durationSeekBar;
            appPreferences.setLastSeekbarDurationPosition(progressBar == null ? 0 : progressBar.getProgress());
        }
    }

    /**
     * Marks a downloaded sound the opposite way from prepareSound, with its audio id set and pk
     * cleared, then starts the loop service on the local file path.
     */
    public final void startLoopService() {
        this.preferences.setAudioId(getAudioModel().getId());
        this.preferences.clearPk();
        String fileNameForSound = getFileNameForSound();
        LoopMediaPlayerService.Companion companion = LoopMediaPlayerService.Companion;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        // The application context is passed so that starting the service does not hold the
        // screen's context.
        Context applicationContext = context.getApplicationContext();
        companion.start(applicationContext, null, fileNameForSound, "start", getAudioModel(), this.audioManager);
    }

    /**
     * Resolves the model's file name to its local sound file path through FileHelper.
     */
    public final String getFileNameForSound() {
        FileTasks.FileHelper companion = FileTasks.FileHelper;
        String fileName = getAudioModel().getFileName();
        return companion.getSoundFilePath(fileName);
    }

    public final boolean isPaused() {
        return this.preferences.isAudioPaused();
    }

    /**
     * Reattaches to audio that is still playing from an earlier screen. The timer starts only if
     * the stored identity matches this screen's model; otherwise the method returns and the UI
     * stays idle.
     */
    @Override
    public void startPlayback() {
        ensureSoundType();
        if (this.preferences.isAudioPlaying()) {
            this.audioManager.restoreStartTime();
            SoundsType soundsType = this.soundType;
            if (soundsType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundType");
                soundsType = null;
            }
            switch (soundsType) {
                case LULLABIES:
                case WHITE_NOISE:
                    // A bundled sound matches when pk equals the model type, no audio id is stored
                    // and the white-noise flag agrees.
                    if (this.preferences.getPk(-1) != getAudioModel().getType() || this.preferences.getAudioId("").length() != 0 || !isSoundTypeMatching()) {
                        return;
                    }
                    break;
                case DYNAMIC_LULLABIES:
                    // A downloaded sound matches when the stored audio id equals the model id and
                    // pk is at its -1 default.
                    if (!Intrinsics.areEqual(this.preferences.getAudioId(""), getAudioModel().getId()) || this.preferences.getPk(-1) != -1 || !isSoundTypeMatching()) {
                        return;
                    }
                    break;
                default:
                    // Reached only for a sound type other than the three handled constants.
                    throw new NoWhenBranchMatchedException();
            }
            startTimer();
        }
    }

    /**
     * Audio focus is requested only when nothing is marked playing. The two bundled types differ
     * only in the white-noise flag stored for isSoundTypeMatching, and downloaded lullabies go
     * through the loop service.
     */
    public final void playSoundByType() {
        if (!this.preferences.isAudioPlaying()) {
            BabyPlusApp.getInstance().requestAudioFocus();
        }
        SoundsType soundsType = this.soundType;
        SoundsType soundsType2 = null;
        if (soundsType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundType");
            soundsType = null;
        }
        switch (soundsType) {
            case LULLABIES:
                int soundIndex = getSoundIndex();
                SoundsType soundsType3 = this.soundType;
                if (soundsType3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundType");
                } else {
                    soundsType2 = soundsType3;
                }
                prepareSound(soundIndex, soundsType2);
                this.preferences.setAudioFromWhitenoise(false);
                return;
            case WHITE_NOISE:
                int soundIndex2 = getSoundIndex();
                SoundsType soundsType4 = this.soundType;
                if (soundsType4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundType");
                } else {
                    soundsType2 = soundsType4;
                }
                prepareSound(soundIndex2, soundsType2);
                this.preferences.setAudioFromWhitenoise(true);
                return;
            case DYNAMIC_LULLABIES:
                startLoopService();
                return;
            default:
                return;
        }
    }

    /**
     * Restores the audio manager's counters and shows them zero-padded in the app locale, for
     * example 3 and 7 → "03:07" through the timer string.
     */
    public final void startTimer() {
        this.audioManager.restoreProgress();
        ObservableField<String> observableField = this.timerText;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        Resources resources = context.getResources();
        Object[] objArr = {String.format(DateTimeUtils.getLocale(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.audioManager.getCurrentMinutes())}, 1)), String.format(DateTimeUtils.getLocale(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.audioManager.getCurrentSeconds())}, 1))};
        observableField.set(resources.getString(R.string.audio_timer, objArr));
        // When paused, it shows the paused UI and restores the saved bar position, defaulting to
        // 600 = 60 minutes, without resuming tracking.
        if (isPaused()) {
            showPausedUi();
            CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = durationSeekBar;
            if (customSeekBarForWhiteNoise != null) {
                customSeekBarForWhiteNoise.setProgress(this.preferences.getLastSeekbarDurationPosition(600));
                return;
            }
            return;
        }
        // Otherwise tracking resumes and the playing UI is shown: pause icon, restored limit, and
        // a disabled grey bar.
        this.audioManager.startTracking(this);
        this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_pause));
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise2 = durationSeekBar;
        if (customSeekBarForWhiteNoise2 != null) {
            customSeekBarForWhiteNoise2.setProgress(this.preferences.getLastSeekbarDurationPosition(600));
        }
        View view = durationSeekBar;
        if (view != null) {
            view.setEnabled(false);
        }
        initDurationSeekBar(R.color.gray_for_seekbar);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise3 = durationSeekBar;
        if (customSeekBarForWhiteNoise3 == null) {
            return;
        }
        customSeekBarForWhiteNoise3.setSeekBarThumbText(false);
    }

    /**
     * "Ended" is sent only when a player exists and is playing or paused. An IllegalStateException
     * thrown by a MediaPlayer call in a state that does not allow it is logged, and the remaining
     * reset steps are skipped.
     */
    public void stopAndReset() {
        try {
            MediaPlayer mediaPlayer = BabyPlusApp.mediaPlayer;
            if (mediaPlayer != null && (mediaPlayer.isPlaying() || isPaused())) {
                trackEvent("Ended");
            }
            resetPlayer();
            resetUi();
        } catch (IllegalStateException e2) {
            BabyPlusLogger.warnWithThrowable("IllegalStateException", "babyAudioManagerFragment", e2);
        }
    }

    /**
     * Starts with the play icon, empty texts, 10 progress units per minute, index 1 and an empty
     * model until showAudioModel and bindViews supply real ones.
     */
    public BabyAudioPlayerPresenter(BabyPlusAnalytics analytics, BabyPlusScreenAnalytics screenAnalytics, BabyAudioManager audioManager, AppPreferences preferences) {
        this.analytics = analytics;
        this.screenAnalytics = screenAnalytics;
        this.audioManager = audioManager;
        this.preferences = preferences;
        this.playIcon = new ObservableField<>(Integer.valueOf(R.drawable.ic_sounds_play));
        this.durationLabel = new ObservableField<>("");
        this.timerText = new ObservableField<>("");
        this.seekStep = 10;
        this.soundIndex = 1;
        this.audioModel = new BabyAudioModel();
        this.timerRunnable = new Runnable() {
            @Override
            public final void run() {
                BabyAudioPlayerPresenter.pauseOnCallback(BabyAudioPlayerPresenter.this);
            }
        };
    }

    @Override
    public void updateTimerText() {
        ObservableField<String> observableField = this.timerText;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        Resources resources = context.getResources();
        Object[] objArr = {String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.audioManager.getCurrentMinutes())}, 1)), String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.audioManager.getCurrentSeconds())}, 1))};
        observableField.set(resources.getString(R.string.audio_timer, objArr));
    }

    @Override
    public void showAudioModel(BabyAudioModel audioModel) {
        this.audioModel = audioModel;
    }

    public final ObservableField getDurationLabel() {
        return this.durationLabel;
    }

    /**
     * Downloaded lullabies load their image from a URL with a transparent placeholder, bundled
     * ones resolve a local drawable by name; the title text comes from the model's remote key.
     */
    @Override
    public void showHeader(ImageView imageView, TextView textView) {
        ImageLoader.Companion companion;
        Context context;
        ensureSoundType();
        SoundsType soundsType = this.soundType;
        if (soundsType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundType");
            soundsType = null;
        }
        if (soundsType == SoundsType.DYNAMIC_LULLABIES) {
            if (imageView != null) {
                companion = ImageLoader.Companion;
                Context context2 = this.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    context = null;
                } else {
                    context = context2;
                }
                String image = getAudioModel().getImage();
                companion.loadImageUrl(context, imageView, image, R.drawable.transparent_dot);
            }
        } else if (imageView != null) {
            imageView.setImageDrawable(DrawableProvider2.getDrawable(getAudioModel().getImage()));
        }
        if (textView == null) {
            return;
        }
        textView.setText(getAudioModel().getRemoteKey());
    }

    public final ObservableField getPlayIcon() {
        return this.playIcon;
    }

    public final ObservableField getTimerText() {
        return this.timerText;
    }

    /**
     * Must be called before any method that reads context. Right and left bars from the binding
     * become the shared volume and duration bars, and a null binding leaves both null.
     */
    @Override
    public void bindViews(WhiteNoiseBinding whiteNoiseBinding, Context context) {
        CustomSeekBarForWhiteNoise seekBar;
        this.context = context;
        this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_play));
        this.timerText.set(context.getResources().getString(R.string.whitenoise_initialtimervalue));
        BabyPlusApp.getInstance().setAudioFocusCallback(this.timerRunnable);
        volumeSeekBar = whiteNoiseBinding == null ? null : whiteNoiseBinding.rightNoiseSeekBar;
        if (volumeSeekBar != null) {
            // The volume max is the music stream's maximum and the progress is its current index,
            // stream 3 being STREAM_MUSIC, so progress maps straight to volume; the listener is
            // set only afterwards, so this setProgress does not change the volume.
            volumeSeekBar.setMax(BabyPlusApp.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        }
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = volumeSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setProgress(BabyPlusApp.audioManager.getStreamVolume(3));
        }
        initVolumeSeekBar();
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise2 = volumeSeekBar;
        if (customSeekBarForWhiteNoise2 != null) {
            customSeekBarForWhiteNoise2.setSeekBarThumbText(true);
        }
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise3 = volumeSeekBar;
        if (customSeekBarForWhiteNoise3 != null) {
            customSeekBarForWhiteNoise3.setOnSeekBarChangeListener(this);
        }
        if (whiteNoiseBinding == null) {
            seekBar = null;
        } else {
            seekBar = whiteNoiseBinding.leftNoiseSeekBar;
        }
        durationSeekBar = seekBar;
        initDurationSeekBar(R.color.colour_primary_lite);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise4 = durationSeekBar;
        if (customSeekBarForWhiteNoise4 != null) {
            customSeekBarForWhiteNoise4.setSeekBarThumbText(false);
        }
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise5 = durationSeekBar;
        if (customSeekBarForWhiteNoise5 != null) {
            customSeekBarForWhiteNoise5.setOnSeekBarChangeListener(this);
        }
        ProgressBar progressBar = durationSeekBar;
        // The initial limit comes from the bar's current progress, for example 300 / 10 = 30
        // minutes; the label here always uses the plural unit.
        this.audioManager.setMaxDurationMinutes((progressBar == null ? 0L : progressBar.getProgress()) / this.seekStep);
        ObservableField<String> observableField = this.durationLabel;
        StringBuilder sb = new StringBuilder();
        ProgressBar progressBar2 = durationSeekBar;
        sb.append((progressBar2 == null ? 0 : progressBar2.getProgress()) / this.seekStep);
        sb.append((Object) context.getString(R.string.whitenoise_timeunit_mins));
        observableField.set(sb.toString());
    }

    /**
     * Handles two actions and ignores any other. "Viewed Screen" reports the screen with this
     * model's type and id; "Ended" reports what was last stored as playing.
     */
    @Override
    public void trackEvent(String action) {
        if (Intrinsics.areEqual(action, "Viewed Screen")) {
            ensureSoundType();
            BabyPlusScreenAnalytics babyPlusScreenAnalytics = this.screenAnalytics;
            SoundsType soundsType = this.soundType;
            if (soundsType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundType");
                soundsType = null;
            }
            babyPlusScreenAnalytics.trackScreen("Media", "Sounds", "Subscreen", soundsType.getAnalyticsTag(), "Sound ID", getAudioModel().getAnalyticsId().toString());
            return;
        }
        if (Intrinsics.areEqual(action, "Ended")) {
            // Elapsed ticks are the uptime since the stored playing time divided by the tick
            // interval; minutes*60+seconds then gives the same number back, for example 135 →
            // 2*60+15 = 135.
            int elapsed = (int) ((SystemClock.uptimeMillis() - this.preferences.getLastAudioPlayingTime(0L)) / this.audioManager.getTickInterval());
            long timeListened = (long) getMinutes(elapsed) * 60 + getSeconds(elapsed);
            AppPreferences appPreferences = this.preferences;
            ProgressBar progressBar = durationSeekBar;
            // The duration is sent in seconds: a stored progress of 300 → 30 minutes → 1800.
            int durationMinutes = appPreferences.getLastSeekbarDurationPosition(progressBar != null ? progressBar.getProgress() : 0) / this.seekStep;
            SoundsType playingType = SoundsType.Companion.findById(this.preferences.getCurrentlyPlayingSoundType(SoundsType.LULLABIES.getId()));
            String currentlyPlayingAnalyticsTag = this.preferences.getCurrentlyPlayingAnalyticsTag("");
            Pair typePair = new Pair<>("Type", playingType.getAnalyticsTag());
            Pair soundIdPair = new Pair<>("Sound ID", currentlyPlayingAnalyticsTag);
            Pair timeListenedPair = new Pair<>("Time Listened", String.valueOf(timeListened));
            Pair durationSetPair = new Pair<>("Duration Set", String.valueOf(durationMinutes * 60));
            this.analytics.trackEvent("Media", "Ended", typePair, soundIdPair, timeListenedPair, durationSetPair);
        }
    }

    /**
     * Not playing starts this sound. Playing this same sound, identified by the same pk or audio
     * id check as startPlayback, resumes it if paused and pauses it otherwise. Playing a different
     * sound stops it, which sends "Ended", and starts this one. The audio manager saves its state
     * after every branch.
     */
    public final void togglePlayback() {
        if (!this.preferences.isAudioPlaying()) {
            this.preferences.setAudioPaused(false);
            startPlayback2();
        } else if (isSoundTypeMatching() && (this.soundType == SoundsType.DYNAMIC_LULLABIES ? this.preferences.getPk(-1) == -1 && Intrinsics.areEqual(this.preferences.getAudioId(""), getAudioModel().getId()) : this.preferences.getPk(-1) == getAudioModel().getType() && this.preferences.getAudioId("").length() == 0)) {
            if (this.preferences.isAudioPlaying() && isPaused()) {
                resumePlayback();
            } else {
                pausePlayback();
            }
        } else {
            stopAndReset();
            startPlayback2();
        }
        this.audioManager.saveState();
    }

    /**
     * Detaches the timer callback and shows the initial timer text without touching the player or
     * preferences.
     */
    @Override
    public void resetTimer() {
        stopPlayback();
        ObservableField<String> observableField = this.timerText;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        observableField.set(context.getResources().getString(R.string.whitenoise_initialtimervalue));
    }

    @Override
    public void start() {
        SoundsView.SoundsViewDefaults.attach(this);
        SoundsType loadSoundType = loadSoundType();
        this.soundType = loadSoundType;
        if (loadSoundType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundType");
            loadSoundType = null;
        }
        if (loadSoundType == SoundsType.DYNAMIC_LULLABIES) {
            this.audioManager.checkDownloadedAndPlay(getAudioModel());
        }
    }

    @Override
    public void stop() {
        SoundsView.SoundsViewDefaults.detach(this);
    }

    @Override
    public void stopPlayback() {
        this.audioManager.clearCallback();
    }

    /**
     * Stops the audio and clears pk, audio id and the white-noise flag, so no screen will match a
     * sound afterwards; the duration bar becomes editable again with thumb text only on the volume
     * bar.
     */
    public final void resetUi() {
        stopPlayback();
        this.audioManager.stopAudio();
        View view = durationSeekBar;
        if (view != null) {
            view.setEnabled(true);
        }
        this.playIcon.set(Integer.valueOf(R.drawable.ic_sounds_play));
        this.preferences.clearPk();
        this.preferences.clearAudioId();
        this.preferences.clearAudioFromWhiteNoise();
        initDurationSeekBar(R.color.colour_primary_lite);
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise = durationSeekBar;
        if (customSeekBarForWhiteNoise != null) {
            customSeekBarForWhiteNoise.setSeekBarThumbText(false);
        }
        CustomSeekBarForWhiteNoise customSeekBarForWhiteNoise2 = volumeSeekBar;
        if (customSeekBarForWhiteNoise2 != null) {
            customSeekBarForWhiteNoise2.setSeekBarThumbText(true);
        }
    }

    /**
     * Static access to the seek bars shared by all presenter instances.
     */
    public static final class Companion {
        public Companion() {
        }

        public final CustomSeekBarForWhiteNoise getDurationSeekBar() {
            return BabyAudioPlayerPresenter.access$getDurationSeekBar$cp();
        }

        public final CustomSeekBarForWhiteNoise getVolumeSeekBar() {
            return BabyAudioPlayerPresenter.access$getVolumeSeekBar$cp();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bit 2 of the mask nulls the first pair and bit 4 the second, so a mask of 6 drops both
     * before delegating.
     */
    public static void trackMediaEventDefault(BabyAudioPlayerPresenter babyAudioPlayerPresenter, String str, Pair pair, Pair pair2, int i, Object obj) {
        if ((i & 2) != 0) {
            pair = null;
        }
        if ((i & 4) != 0) {
            pair2 = null;
        }
        babyAudioPlayerPresenter.trackMediaEvent(str, pair, pair2);
    }

    /**
     * Type and Sound ID are always sent; null extra pairs are filtered out, so callers can pass
     * none, one or two.
     */
    public final void trackMediaEvent(String str, Pair pair, Pair pair2) {
        ensureSoundType();
        SoundsType soundsType = this.soundType;
        if (soundsType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundType");
            soundsType = null;
        }
        this.analytics.trackEvent("Media", str, java.util.stream.Stream.of(new Pair<>("Type", soundsType.getAnalyticsTag()), new Pair<>("Sound ID", getAudioModel().getAnalyticsId().toString()), pair, pair2).filter(java.util.Objects::nonNull).toArray(Pair[]::new));
    }
}
