/*
 * Declares a lifecycle-aware view that takes a video mode and builds video banner requests from a
 * DfpModel.
 */
package unnamed;

import com.hp.babyplus.baby20.Lifecycle;
import com.philips.uicomponent.utils.gam.VideoDataModel;

import java.util.ArrayList;

public interface VideoAdView extends Lifecycle {

    void setVideoMode(VideoDataModel.Mode mode);

    ArrayList<VideoBannerModel> buildVideoRequests(DfpModel dfpModel);

    /**
     * register and unregister start and stop the given view's lifecycle.
     */
    abstract class VideoAdHostDefaults {

        public static void register(VideoAdView videoAdView) {
            Lifecycle.LifecycleDefaults.startLifecycle(videoAdView);
        }

        public static void unregister(VideoAdView videoAdView) {
            Lifecycle.LifecycleDefaults.stopLifecycle(videoAdView);
        }
    }
}
