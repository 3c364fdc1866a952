/*
 * Plays a single sound on a screen built on the MVP fragment base, and hands each lifecycle step
 * to the presenter. The component injects the fields and supplies the presenter. onCreateView
 * attaches that presenter to the audio manager. onViewCreated passes the audio model from the
 * arguments to the presenter, then binds the layout and gives the binding to the presenter.
 * onResume selects the track by its "pk" argument, fills the header, starts playback and logs a
 * view event. onPause stops playback again.
 */
package com.hp.babyplus.baby20.more.sounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.BabyAudioManager;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.more.sounds.soundUtils.CustomSeekBarForWhiteNoise;
import com.hp.babyplus.database.dao.BabyAudioModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSubComponent;
import unnamed.BabyDataRepository;
import unnamed.ChartBase;
import unnamed.MvpFragment;
import unnamed.WhiteNoiseBinding;
import androidx.databinding.DataBindingUtil;

public final class SoundPlayerFragment extends MvpFragment<SoundsView, ChartBase> implements ChartBase {
    /**
     * Builds instances through newInstance; the bundle it receives is expected to carry the
     * "AUDIO_MODEL" parcelable and the "pk" int.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set by appSubComponent.inject in createContractView; read through getBabyAudioManager, which
     * throws while it is still null.
     */
    public BabyAudioManager babyAudioManager;
    /**
     * Null before onViewCreated and after onDestroyView, so the presenter may receive null here.
     */
    public WhiteNoiseBinding binding;
    public BabyDataRepository babyRoomDatabaseManager;

    @Override
    public int getHierarchyLevel() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baby_audio_player;
    }

    @Override
    public int getTitleRes() {
        return R.string.sounds;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public SoundsView createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Stores the component's sounds presenter and returns the stored value, so later
        // getPresenter calls give the same object.
        setPresenter(appSubComponent.getSoundsPresenter());
        return getPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the destroyed view; onResume copes with null by passing null
        // header views.
        this.binding = null;
    }

    public final BabyAudioModel getAudioModel() {
        BabyAudioModel babyAudioModel;
        Bundle arguments = getArguments();
        if (arguments != null) {
            babyAudioModel = (BabyAudioModel) arguments.getParcelable("AUDIO_MODEL");
        } else {
            babyAudioModel = null;
        }
        // Missing arguments or a missing "AUDIO_MODEL" entry yield an empty model instead of null.
        return babyAudioModel == null ? new BabyAudioModel() : babyAudioModel;
    }

    public final BabyDataRepository getBabyRoomDatabaseManager() {
        BabyDataRepository babyRoomDatabaseRepository = this.babyRoomDatabaseManager;
        if (babyRoomDatabaseRepository != null) {
            return babyRoomDatabaseRepository;
        }
        // Always throws for an uninjected field, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("babyRoomDatabaseManager");
        return null;
    }

    public final BabyAudioManager getBabyAudioManager() {
        BabyAudioManager babyAudioManager = this.babyAudioManager;
        if (babyAudioManager != null) {
            return babyAudioManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAudioManager");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View onCreateView = super.onCreateView(inflater, viewGroup, bundle);
        // The audio manager gets the concrete presenter only when one exists.
        BabyAudioPlayerPresenter babyAudioPlayerPresenter = (BabyAudioPlayerPresenter) getPresenter();
        if (babyAudioPlayerPresenter != null) {
            getBabyAudioManager().setPresenter(babyAudioPlayerPresenter);
        }
        return onCreateView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        BabyAudioModel audioModel = getAudioModel();
        // The model reaches the presenter before the layout is bound.
        getPresenter().showAudioModel(audioModel);

        this.binding = DataBindingUtil.bind(view);
        if (this.binding != null) {
            Lifecycle2 presenter = getPresenter();
            // A presenter of any other type leaves the view model null.
            this.binding.setSoundsViewModel(presenter instanceof BabyAudioPlayerPresenter ? (BabyAudioPlayerPresenter) presenter : null);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            SoundsView soundsView = getPresenter();
            WhiteNoiseBinding whiteNoiseBinding = this.binding;
            // Skipped when the fragment has no activity; the binding passed can still be null if
            // binding failed.
            soundsView.bindViews(whiteNoiseBinding, activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getPk gives -1 when no "pk" argument exists.
        getPresenter().selectTrack(getPk());

        SoundsView presenter = getPresenter();
        WhiteNoiseBinding whiteNoiseBinding = this.binding;
        presenter.showHeader(whiteNoiseBinding != null ? whiteNoiseBinding.noiseIcon : null, whiteNoiseBinding != null ? whiteNoiseBinding.timerText : null);

        // Playback starts on every resume and is stopped in onPause, so the two calls stay paired.
        getPresenter().startPlayback();

        getPresenter().trackEvent("Viewed Screen");
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().stopPlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the audio manager's dialog whenever the screen stops being visible.
        getBabyAudioManager().dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateAvatar();
    }

    /**
     * Runs on each onStart, so it reads the current baby's photo afresh each time the screen
     * returns.
     */
    private final void updateAvatar() {
        int imageId = R.drawable.ic_user_avatar;
        byte[] baby2ImageByteArray = getBabyRoomDatabaseManager().getCurrentBaby().getPhoto();

        // Falls back to the default avatar when no stored image exists
        if (baby2ImageByteArray != null && baby2ImageByteArray.length != 0) {
            getScreenNavigator().loadProfileImage(baby2ImageByteArray);
        } else {
            getScreenNavigator().setProfileImageResource(imageId);
        }
    }

    public final int getPk() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to -1 when the bundle has no "pk" key.
            return arguments.getInt("pk", -1);
        }
        return -1;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CustomSeekBarForWhiteNoise getSeekBar() {
            // Returns the volume seek bar held by the presenter's companion, not one owned by this
            // fragment.
            return BabyAudioPlayerPresenter.Companion.getVolumeSeekBar();
        }

        public final SoundPlayerFragment newInstance(Bundle bundle) {
            SoundPlayerFragment soundsFragment = new SoundPlayerFragment();
            // Later read by getAudioModel and getPk.
            soundsFragment.setArguments(bundle);
            return soundsFragment;
        }
    }
}
