/*
 * Drives a tell-a-friend screen. It fills a view model with the user's first name and a default
 * message, launches the share flow with that message from the attached activity, and pops the back
 * stack on back. The profile is loaded from the database whenever its first name is missing.
 * setActivity must be called before sharing; otherwise a share click does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenPresenter implements TellFriendPresenter {
    public final Context context;
    public final ScreenNavigator screenNavigator;
    public final ApplicationUtils applicationUtils;
    public final DatabaseManager databaseManager;
    public final ActivityLauncher activityLauncher;

    public FragmentActivity activity;

    public TellFriendViewModel viewModel;
    public BabySettings profile;

    public ScreenPresenter(Context context,
                           ScreenNavigator screenNavigator,
                           ApplicationUtils applicationUtils,
                           DatabaseManager databaseManager,
                           ActivityLauncher activityLauncher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(activityLauncher, "activityLauncher");

        this.context = context;
        this.screenNavigator = screenNavigator;
        this.applicationUtils = applicationUtils;
        this.databaseManager = databaseManager;
        this.activityLauncher = activityLauncher;

        // Starts with an empty name and an empty message until start fills them.
        viewModel = new TellFriendViewModel("", new ObservableField<>(""));
        // getProfile swaps this for the stored profile as long as its first name is null.
        profile = new BabySettings();
    }

    @Override
    public void onShareClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // With no activity attached, or a null message, the click is ignored, so requireActivity
        // below cannot throw here.
        if (activity != null) {
            String description = getViewModel().getMessage().get();
            if (description != null) {
                activityLauncher.launchTellAFriend(requireActivity(), description);
            }
        }
    }

    /**
     * Throws through Intrinsics instead of returning null when no activity was set.
     */
    public final FragmentActivity requireActivity() {
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return activity;
    }

    @Override
    public final BabySettings getProfile() {
        // A profile whose first name is null is fetched again on each call, so calls keep querying
        // until a name is present.
        if (profile.getFirstName() == null) {
            profile = databaseManager.getUserProfile();
        }
        return profile;
    }

    @Override
    public final void setActivity(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    @Override
    public TellFriendViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onBackClicked() {
        screenNavigator.popBackStack();
    }

    @Override
    public void start() {
        // Runs the interface's default start behaviour first.
        TellFriendPresenter.DefaultImpls.start(this);

        TellFriendViewModel model = getViewModel();
        String name = getProfile().getFirstName();
        // Throws if the profile still has no first name after loading.
        Intrinsics.checkNotNull(name);
        model.setName(name);
        // The message is reset to the default string on every start, overwriting any earlier text.
        getViewModel().getMessage().set(context.getString(R.string.tell_a_friend_default_message));
    }

    @Override
    public void stop() {
        TellFriendPresenter.DefaultImpls.stop(this);
    }
}
