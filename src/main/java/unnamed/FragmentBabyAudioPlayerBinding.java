/*
 * Binds an audio player screen to a BabyAudioPlayerPresenter: three observable fields on the
 * presenter feed the play button image and two text views, and a play button click toggles
 * playback. Setters and field callbacks never touch views; they only set bits in mDirtyFlags under
 * the object's lock. executeBindings later reads and clears those bits and updates just the views
 * whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.more.sounds.BabyAudioPlayerPresenter;
import com.hp.babyplus.baby20.more.sounds.soundUtils.CustomSeekBarForWhiteNoise;

public class FragmentBabyAudioPlayerBinding extends WhiteNoiseBinding implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final ScrollView scrollView;
    public final View.OnClickListener callback;
    // Dirty bits: 1, 2 and 4 for the observed fields, 8 for the view model, 16 for the initial bind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views in this table are matched by id to binding slots 4 to 11, which is why the
        // constructor asks mapBindings for 12 slots.
        sViewsWithIds.put(com.hp.babyapp.R.id.playButtonParentLayout, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.iv_WhiteNoiseIcon, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.tv_WhiteNoiseTitle, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.timerLayout, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.volumeTextLayout1, 8);
        sViewsWithIds.put(com.hp.babyapp.R.id.seekBarVolume, 9);
        sViewsWithIds.put(com.hp.babyapp.R.id.volumeTextLayout2, 10);
        sViewsWithIds.put(com.hp.babyapp.R.id.seekBarDuration, 11);
    }

    public FragmentBabyAudioPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentBabyAudioPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[5]
                , (ImageButton) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (CustomSeekBarForWhiteNoise) bindings[11]
                , (CustomSeekBarForWhiteNoise) bindings[9]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[10]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.playButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(root);
        this.callback = new ClickCallbackListener(this, 1);
        // Bit 16 alone makes the first executeBindings fill every view and attach the click
        // listener, since every mask tested there includes 16.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are discarded, which is harmless
            // because 16 satisfies every mask.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object parameter) {
        boolean returnValue = true;
        // Only variable id 72 is handled; any other id returns false, and a non-presenter argument
        // fails the cast.
        if (72 == variableId) {
            setSoundsViewModel((BabyAudioPlayerPresenter) parameter);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimerText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDurationLabel((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPlayIcon((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelTimerText(ObservableField<String> field, int fieldId) {
        // Only fieldId 0 marks a bit; any other id returns false and sets nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeViewModelDurationLabel(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeViewModelPlayIcon(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setSoundsViewModel(BabyAudioPlayerPresenter viewModel) {
        this.soundsViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new presenter makes executeBindings
            // re-read and re-register all three fields.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BabyAudioPlayerPresenter cPSoundsPlayerViewModel = this.soundsViewModel;
        ObservableField<String> str;
        ObservableField<String> str2;
        ObservableField<Integer> playIconField;
        int index = 0;
        String str3 = null;
        String str4 = null;
        // Each mask joins bits 16 and 8 with one field bit: 25 is 16+8+1 for timer text, 26 is
        // 16+8+2 for duration label, 28 is 16+8+4 for play icon. For example, dirty 2 passes only
        // 26, so only titleText is refreshed.
        if ((dirty & 31) != 0) {
            if ((dirty & 25) != 0) {
                str = cPSoundsPlayerViewModel != null ? cPSoundsPlayerViewModel.getTimerText() : null;
                // Moves the slot-0 listener onto the current presenter's field, or removes it when
                // that field is null.
                updateRegistration(0, str);
                if (str != null) {
                    str3 = str.get();
                }
            }
            if ((dirty & 26) != 0) {
                str2 = cPSoundsPlayerViewModel != null ? cPSoundsPlayerViewModel.getDurationLabel() : null;
                updateRegistration(1, str2);
                if (str2 != null) {
                    str4 = str2.get();
                }
            }
            if ((dirty & 28) != 0) {
                playIconField = cPSoundsPlayerViewModel != null ? cPSoundsPlayerViewModel.getPlayIcon() : null;
                updateRegistration(2, playIconField);
                // A missing presenter or a null icon value unboxes to 0, which is still passed to
                // setImageRes.
                index = ViewDataBinding.safeUnbox(playIconField != null ? (Integer) playIconField.get() : null);
            }
        }
        if ((28 & dirty) != 0) {
            ViewBindings.setImageRes(this.playButton, index);
        }
        // The listener is attached only on a full invalidation, not when the presenter changes.
        if ((16 & dirty) != 0) {
            this.playButton.setOnClickListener(this.callback);
        }
        // The duration label goes to titleText, while the timer text goes to subtitleText.
        if ((dirty & 26) != 0) {
            TextViewUtils.setTextIfChanged(this.titleText, str4);
        }
        if ((dirty & 25) != 0) {
            TextViewUtils.setTextIfChanged(this.subtitleText, str3);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position and view are ignored, and a click before any presenter is set does nothing.
        BabyAudioPlayerPresenter cPSoundsPlayerViewModel = this.soundsViewModel;
        if (cPSoundsPlayerViewModel != null) {
            cPSoundsPlayerViewModel.togglePlayback();
        }
    }
}
