package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.Lifecycle2;

/** The tell-a-friend screen's presenter (ScreenPresenter implements it). */
public interface TellFriendPresenter extends Lifecycle2 {

    TellFriendViewModel getViewModel();

    void onShareClicked(View view);

    void onBackClicked();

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
