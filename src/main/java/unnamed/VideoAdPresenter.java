/*
 * Turns ad entries into video banner models and handles clicks on their links. buildVideoRequests
 * makes one VideoBannerModel per entry that has a content URI, each with the current mode, the
 * resolved palette and a listener bound to the entry's position. On a click the listener pauses
 * the video if a controller is set and reports "Clicked" analytics if a callback is set. It then
 * opens a valid URL in a WebViewFragment through the screen navigator. screenNavigator, the
 * controller and the analytics callback are assigned from outside.
 */
package unnamed;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.android.gms.ads.VideoController;
import com.hp.babyapp.R;
import com.philips.uicomponent.utils.gam.VideoDataModel;
import com.philips.uicomponent.utils.gam.VideoPlaybackController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAdPresenter implements VideoAdView {
    public VideoPlaybackController videoControllerViewModel;
    public Function3<String, String, Integer, Unit> sendAnalytics;

    public VideoDataModel.Mode mode;

    public ScreenNavigator screenNavigator;

    public VideoAdPresenter() {
        // Starts in the mode the Mode companion names as default until setVideoMode replaces it.
        mode = VideoDataModel.Mode.Companion.getDefaultMode();
    }

    public static final Function3<String, String, Integer, Unit> getSendAnalytics(VideoAdPresenter presenter) {
        return presenter.sendAnalytics;
    }

    public static final VideoPlaybackController getVideoControllerViewModel(VideoAdPresenter presenter) {
        return presenter.videoControllerViewModel;
    }

    @Override
    public ArrayList<VideoBannerModel> buildVideoRequests(DfpModel dfpModel) {
        Intrinsics.checkNotNullParameter(dfpModel, "dfpModel");
        ArrayList<VideoBannerModel> videoRequests = new ArrayList<>();
        // index counts every entry, skipped ones included, so it matches the entry's place in the
        // list: with entries [no URI, URI] the single model gets position 1.
        int index = 0;
        for (Object obj : dfpModel.getEntries()) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negatives.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Every entry must be a CustomFormatEntry, or a ClassCastException is thrown.
            CustomFormatEntry item = (CustomFormatEntry) obj;
            Uri uri = item.getContent().getUri();
            if (uri != null) {
                // Each model receives the mode current at build time.
                videoRequests.add(new VideoBannerModel(uri, item.getBody(), item.getUrl(), getMode(), dfpModel.getResolvedPalette(), createLinkListener(index, dfpModel)));
            }

            index = nextIndex;
        }
        return videoRequests;
    }

    public final void setVideoControllerViewModel(VideoPlaybackController videoControllerViewModel) {
        Intrinsics.checkNotNullParameter(videoControllerViewModel, "videoControllerViewModel");
        this.videoControllerViewModel = videoControllerViewModel;
    }

    @Override
    public void setVideoMode(VideoDataModel.Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }

    public VideoDataModel.Mode getMode() {
        return this.mode;
    }

    @Override
    public void start() {
        // start and stop must be paired, so the presenter is unregistered from VideoAdHostDefaults
        // when stopped.
        VideoAdView.VideoAdHostDefaults.register(this);
    }

    @Override
    public void stop() {
        VideoAdView.VideoAdHostDefaults.unregister(this);
    }

    public final ScreenNavigator getScreenNavigator() {
        ScreenNavigator screenNavigator = this.screenNavigator;
        if (screenNavigator != null) {
            return screenNavigator;
        }
        // Reading screenNavigator before it is assigned throws
        // UninitializedPropertyAccessException, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    public final VideoBannerModel.LinkClickListener createLinkListener(final int position, final DfpModel dfpModel) {
        return new VideoBannerModel.LinkClickListener() {
            @Override
            public void onLinkClick(String link) {
                Intrinsics.checkNotNullParameter(link, "link");

                // Without a controller or a video controller, the click skips pausing and carries
                // on.
                VideoPlaybackController videoControllerViewModel = getVideoControllerViewModel(VideoAdPresenter.this);
                if (videoControllerViewModel != null) {
                    VideoController videoController = videoControllerViewModel.getVideoController();
                    if (videoController != null) {
                        videoController.pause();
                    }
                }
                if (getSendAnalytics(VideoAdPresenter.this) != null) {
                    Function3<String, String, Integer, Unit> sendAnalytics = getSendAnalytics(VideoAdPresenter.this);
                    if (sendAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sendAnalytics");
                        sendAnalytics = null;
                    }
                    // The link entry uses a one-based position, so the first entry reports
                    // getLinkEntry(1).
                    sendAnalytics.invoke("Clicked",
                            DfpModel.companion.getLinkEntry(position + 1), 0);
                }

                // An invalid link still pauses and reports, but opens nothing.
                if (URLUtil.isValidUrl(link)) {
                    WebViewFragment newInstance = WebViewFragment.Companion.newInstance(R.string.app_name, link, 3, true, dfpModel);
                    ScreenNavigator screenNavigator = getScreenNavigator();
                    screenNavigator.showFragment(newInstance);
                }
            }
        };

    }

    public void setSendAnalytics(Function3<String, String, Integer, Unit> sendAnalytics) {
        Intrinsics.checkNotNullParameter(sendAnalytics, "sendAnalytics");
        this.sendAnalytics = sendAnalytics;
    }


}
