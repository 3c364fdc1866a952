package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The "about you" step of onboarding (fragment_onboarding_user): the parent's name, relationship
 * and units, bound to the screen's presenter and its shared form options.
 */
public class FragmentOnboardingUserBinding extends ViewDataBinding {
    public OnBoardingListener presenter;
    public OnboardingUserContract contractView;
    public BabySettings sharedOptions;

    public FragmentOnboardingUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public FragmentOnboardingUserBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
