/*
 * Supplies profile-screen click listeners that open screens through a ScreenNavigator. The add
 * listener shows a new AddChildScreen. The edit listener shows a ProfileFragment built for the
 * navigator's current index plus one. onViewClick only checks that its view is not null.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.profile.ProfileFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks on the profile view.
 */
public final class ProfileClickHandler implements ViewClickHandler {
    public final ScreenNavigator screenNavigator;

    public ProfileClickHandler(ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        this.screenNavigator = screenNavigator;
    }

    public final View.OnClickListener getOnAddClickListener() {
        // Each call returns a new listener object bound to this handler.
        final ProfileClickHandler profileClickHandler = this;
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileClickHandler.onAddClick(profileClickHandler, view);
            }
        };
    }

    public static final void onAddClick(ProfileClickHandler this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.screenNavigator.showFragment(new AddChildScreen());
    }

    public final View.OnClickListener getOnEditClickListener() {
        final ProfileClickHandler profileClickHandler = this;
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileClickHandler.onEditClick(profileClickHandler, view);
            }
        };
    }

    public static final void onEditClick(ProfileClickHandler this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScreenNavigator screenNavigator = this$0.screenNavigator;
        // The index is read when the click happens, not when the listener is made: with current
        // index 2, the fragment is built with 3.
        screenNavigator.showFragment(ProfileFragment.Companion.newInstance(screenNavigator.getCurrentIndex() + 1));
    }

    @Override
    public void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
