/*
 * Fragment that plays a list of photos as an animation driven by its presenter, with a play button
 * and a seek bar. onViewInflated binds the layout and hands the fragment and the presenter to it.
 * onViewCreated reads the photo list from the arguments, reverses it and gives it to the
 * presenter. It then waits for the first pre-draw of the bottom image view, when its size is
 * known, to build the frame loader, start the presenter and wire the controls. onResume sets the
 * animation up again, onPause stops it, and user seeks move the frame and send playback analytics
 * events.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.faceaday.FaceADayView;
import com.hp.babyplus.baby20.navigation.DialogNavigator;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment for FaceADay Animate screen
 */
public final class FaceADayAnimateFragment extends MvpFragment<FaceADayView, TrackerChartInterface> implements TrackerChartInterface {
    public static final Companion Companion;

    /**
     * Stays null until onViewInflated binds the layout; each method checks it and skips all view
     * work while it is null.
     */
    public FaceADayFragmentBinding binding;
    /**
     * Filled by appSubComponent.inject in createContractView. Read it through
     * getBabyPlusAnalytics, which throws if injection has not run yet.
     */
    public BabyPlusAnalytics babyPlusAnalytics;
    public DialogNavigator dialogNavigator;
    /**
     * Holds the last "Time Viewed" pair, which is replaced on each user seek step and sent with
     * the playback event.
     */
    public Pair trackingPair;

    static {
        Companion = new Companion(null);
    }

    public FaceADayAnimateFragment() {
    }

    private void pausePresenter() {
        this.getPresenter().updateParams();
    }

    private void startPresenter() {
        this.getPresenter().start();
    }

    @Override
    public void onViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        super.onViewInflated(view);
        // A null binding is tolerated here: both setters are skipped, and later view work checks
        // the field again.
        FaceADayFragmentBinding inflatedBinding = DataBindingUtil.bind(view);
        this.binding = inflatedBinding;
        if (inflatedBinding != null) {
            inflatedBinding.setViewModel(this);
        }

        FaceADayFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.setPresenter(this.getPresenter());
        }

    }

    @Override
    public int getHierarchyLevel() {
        return 4;
    }

    @Override
    public int getTitleRes() {
        return R.string.movie;
    }

    @Override
    public int getLayoutId() {
        return R.layout.face_a_day_animate_layout;
    }

    @Override
    public boolean onBackPressed() {
        this.getPresenter().trackAddition("Cancelled");
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation is stopped before the icon is reset to the play image, so the icon shows
        // the paused state while the screen is away. updateParams runs last, once playback has
        // halted.
        this.getPresenter().stopAnimation();
        FaceADayFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ImageView playButton = currentBinding.playButtonView;
            if (playButton != null) {
                playButton.setImageResource(R.drawable.ic_play_button);
            }
        }

        this.pausePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-links the presenter to the four views on every resume. On the first resume, the
        // pre-draw listener calls setupAnimation again a little later through setupPlayButton.
        FaceADayFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            FaceADayView presenter = this.getPresenter();
            SeekBar slider = currentBinding.slider;
            Intrinsics.checkNotNullExpressionValue(slider, "slider");
            ImageView playButton = currentBinding.playButtonView;
            Intrinsics.checkNotNullExpressionValue(playButton, "playButtonView");
            ImageView topView = currentBinding.animateImageTopView;
            Intrinsics.checkNotNullExpressionValue(topView, "animateImageTopView");
            ImageView bottomView = currentBinding.animateImageBottomView;
            Intrinsics.checkNotNullExpressionValue(bottomView, "animateImageBottomView");
            presenter.setupAnimation(slider, playButton, topView, bottomView);
        }

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.getArguments() != null) {
            ArrayList imageInfoList;
            // Missing arguments, a missing key or any exception while reading them all fall back
            // to an empty list, so the presenter gets a list whenever arguments exist. An
            // exception is recorded through CrashlyticsKt instead of being rethrown.
            try {
                Bundle arguments = this.getArguments();
                if (arguments != null) {
                    imageInfoList = arguments.getParcelableArrayList("IMAGE_INFO_LIST");
                } else {
                    imageInfoList = null;
                }

                if (imageInfoList == null) {
                    imageInfoList = new ArrayList();
                } else {
                    Intrinsics.checkNotNull(imageInfoList);
                }
            } catch (Exception e) {
                CrashlyticsKt.recordThrowable(e);
                imageInfoList = new ArrayList();
            }
            // The list is copied before reversing so the Bundle's own list keeps its order. For
            // example, [a, b, c] reaches the presenter as [c, b, a].
            final ArrayList images = new ArrayList<>(imageInfoList);
            CollectionsKt.reverse(images);
            this.getPresenter().setPhotos(images);
        }

        final FaceADayFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // The bottom image view has no real width or height until layout, so the loader is
            // built in the first pre-draw, when the size is known. The setup runs in this order:
            // loader, start, play button, seek bar, labels.
            currentBinding.animateImageBottomView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // BufferLoader is given the presenter's current photos, which are the ones
                    // passed to setPhotos above whenever arguments were present, along with the
                    // view's pixel size.
                    getPresenter().setImageSwitcher(new BufferLoader(getActivity(), getPresenter().getPhotos(),
                            currentBinding.animateImageBottomView.getWidth(), currentBinding.animateImageBottomView.getHeight()));
                    startPresenter();
                    setupPlayButton();
                    setupSeekBar();
                    getPresenter().refreshLabels();
                    // The listener removes itself so this setup runs only once. Returning false
                    // cancels this one frame, and the next frame draws with the setup in place.
                    currentBinding.animateImageBottomView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }

    }

    @Override
    public FaceADayView createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return appSubComponent.faceADayPresenter();
    }

    @Override
    public TrackerChartInterface createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // getBabyPlusAnalytics depends on this injection having run before any seek event arrives.
        appSubComponent.inject(this);
        return this;
    }

    public final BabyPlusAnalytics getBabyPlusAnalytics() {
        BabyPlusAnalytics analytics = this.babyPlusAnalytics;
        if (analytics != null) {
            return analytics;
        }
        // This throws Kotlin's UninitializedPropertyAccessException, so the return null is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        return null;
    }

    @Override
    public int getIdentifier() {
        return 8;
    }

    public final Pair getTrackingPair() {
        return this.trackingPair;
    }

    /**
     * Treats progress as a percentage, which is why the position math divides it by 100.
     */
    public final void setupSeekBar() {
        final FaceADayFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            SeekBar slider = currentBinding.slider;
            if (slider != null) {
                slider.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                        // Only changes made by the user move the frame and send analytics.
                        // Progress set from code is ignored, which keeps progress updates from
                        // feeding back into updateFrame.
                        if (fromUser) {
                            FaceADayAnimateFragment fragment = FaceADayAnimateFragment.this;

                            FaceADayFragmentBinding seekBinding = FaceADayAnimateFragment.this.binding;
                            if (seekBinding != null) {
                                FaceADayView presenter = fragment.getPresenter();
                                // The position is total × progress / 100 using integer division,
                                // so it truncates. For example, total 200 and progress 25 give 50,
                                // while total 10 and progress 15 give 1.
                                long position = fragment.getPresenter().getTotal() * progress / 100;
                                SeekBar seekSlider = seekBinding.slider;
                                Intrinsics.checkNotNullExpressionValue(seekSlider, "slider");
                                ImageView playButton = seekBinding.playButtonView;
                                Intrinsics.checkNotNullExpressionValue(playButton, "playButtonView");
                                ImageView topView = seekBinding.animateImageTopView;
                                Intrinsics.checkNotNullExpressionValue(topView, "animateImageTopView");
                                ImageView bottomView = seekBinding.animateImageBottomView;
                                Intrinsics.checkNotNullExpressionValue(bottomView, "animateImageBottomView");
                                // Passes false while the user drags; onStopTrackingTouch sends the
                                // same call with true on release.
                                presenter.updateFrame(position, progress, false, seekSlider, playButton, topView, bottomView);
                            }

                            // Holds the same number as the position, as text; for example,
                            // progress 25 of total 200 gives "50". An event is sent for every
                            // progress step, so a single drag can send many events.
                            Pair timeViewed = new Pair("Time Viewed", String.valueOf((long) (progress * fragment.getPresenter().getTotal() / 100)));
                            fragment.setTrackingPair(timeViewed);
                            Pair trackedPair = FaceADayAnimateFragment.this.getTrackingPair();
                            // The pair was set just before, so this check passes.
                            Intrinsics.checkNotNull(trackedPair);
                            fragment.trackPlayback(trackedPair);
                        }

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                        // Stopping the animation on touch keeps it from advancing the frame while
                        // the user drags.
                        FaceADayAnimateFragment.this.getPresenter().stopAnimation();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                        // On release, the final frame is taken from the bar's current progress,
                        // and no analytics event is sent.
                        final FaceADayFragmentBinding seekBinding = FaceADayAnimateFragment.this.binding;
                        if (seekBinding != null) {
                            FaceADayAnimateFragment fragment = FaceADayAnimateFragment.this;
                            FaceADayView presenter = fragment.getPresenter();
                            // Multiplies before dividing, the same as onProgressChanged.
                            long position = fragment.getPresenter().getTotal() * seekBar.getProgress() / 100;
                            int progress = seekBar.getProgress();
                            SeekBar seekSlider = seekBinding.slider;
                            Intrinsics.checkNotNullExpressionValue(seekSlider, "slider");
                            ImageView playButton = seekBinding.playButtonView;
                            Intrinsics.checkNotNullExpressionValue(playButton, "playButtonView");
                            ImageView topView = seekBinding.animateImageTopView;
                            Intrinsics.checkNotNullExpressionValue(topView, "animateImageTopView");
                            ImageView bottomView = seekBinding.animateImageBottomView;
                            Intrinsics.checkNotNullExpressionValue(bottomView, "animateImageBottomView");
                            presenter.updateFrame(position, progress, true, seekSlider, playButton, topView, bottomView);
                        }

                    }
                }));
            }
        }

    }

    /**
     * Both the setupAnimation call and the click listener use the binding read at setup time, not
     * any later value of the field.
     */
    public final void setupPlayButton() {
        FaceADayFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            FaceADayView presenter = this.getPresenter();
            SeekBar slider = currentBinding.slider;
            Intrinsics.checkNotNullExpressionValue(slider, "slider");
            ImageView playButton = currentBinding.playButtonView;
            Intrinsics.checkNotNullExpressionValue(playButton, "playButtonView");
            ImageView topView = currentBinding.animateImageTopView;
            Intrinsics.checkNotNullExpressionValue(topView, "animateImageTopView");
            ImageView bottomView = currentBinding.animateImageBottomView;
            Intrinsics.checkNotNullExpressionValue(bottomView, "animateImageBottomView");
            presenter.setupAnimation(slider, playButton, topView, bottomView);
            currentBinding.playButtonView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FaceADayView clickedPresenter = getPresenter();
                    ImageView clickedPlayButton = currentBinding.playButtonView;
                    Intrinsics.checkNotNullExpressionValue(clickedPlayButton, "playButtonView");
                    clickedPresenter.togglePlayback(clickedPlayButton);
                }
            }));
        }

    }

    public final void setTrackingPair(Pair trackingPair) {
        this.trackingPair = trackingPair;
    }

    /**
     * Each call sends one event with category "Tracking", action "Played", a fixed Type of "Video"
     * and the given pair.
     */
    public final void trackPlayback(Pair timeViewed) {
        BabyPlusAnalytics babyPlusAnalytics = this.getBabyPlusAnalytics();
        Pair type = new Pair("Type", "Video");
        babyPlusAnalytics.trackEvent("Tracking", "Played", type, timeViewed);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
