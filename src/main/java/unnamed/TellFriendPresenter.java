package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hp.babyplus.baby20.Lifecycle2;

/**
 * The tell-a-friend screen's presenter (ScreenPresenter implements it). The screen hands it to the
 * layout as its click handler: the share text shares, the image goes back.
 */
public interface TellFriendPresenter extends Lifecycle2, TellFriendClickHandler {

    TellFriendViewModel getViewModel();

    void onShareClicked(View view);

    void onBackClicked();

    /** The parent's profile (its photo heads the screen). */
    BabySettings getProfile();

    /** The activity the share goes out from, while the screen is attached. */
    void setActivity(FragmentActivity activity);

    @Override
    default void onTextClicked(View view) {
        onShareClicked(view);
    }

    @Override
    default void onImageClicked() {
        onBackClicked();
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void start(TellFriendPresenter presenter) {
            Lifecycle2.LifecycleDefaults.startLifecycle(presenter);
        }

        public static void stop(TellFriendPresenter presenter) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(presenter);
        }
    }
}
