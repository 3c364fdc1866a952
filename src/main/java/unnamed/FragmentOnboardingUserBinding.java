package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The "about you" step of onboarding (fragment_onboarding_user): the parent's name, relationship
 * and units, bound to the screen's presenter and its shared form options.
 */
public abstract class FragmentOnboardingUserBinding extends ViewDataBinding {
    public OnBoardingListener presenter;
    public OnboardingUserContract contractView;
    public BabySettings sharedOptions;

    public FragmentOnboardingUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
