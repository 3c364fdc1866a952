/*
 * Finds four views by id and, in executeBindings, copies the shared form options into them. The
 * same pass installs listeners that write each edit back into that same object, and the next
 * button hands it to the presenter. The public fields are assigned directly, with no setter,
 * rebind request or observed field.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hp.babyapp.R;

/**
 * The "about you" step of onboarding (fragment_onboarding_user): the parent's name and relationship,
 * bound to the screen's shared form options (which also hold the default units); the button hands
 * the options to the screen's presenter.
 */
public class FragmentOnboardingUserBinding extends ViewDataBinding {
    public OnBoardingListener presenter;
    public OnboardingUserContract contractView;
    public BabySettings sharedOptions;
    public final TextView firstNameInput;
    public final TextView lastNameInput;
    public final Spinner relationshipSpinner;
    public final View nextButton;
    private boolean dirty = true;

    /**
     * Unlike the two-argument constructor, this one does not set the root tag.
     */
    public FragmentOnboardingUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        firstNameInput = root.findViewById(R.id.firstNameInput);
        lastNameInput = root.findViewById(R.id.lastNameInput);
        relationshipSpinner = root.findViewById(R.id.relationshipSpinner);
        nextButton = root.findViewById(R.id.nextButton);
    }

    public FragmentOnboardingUserBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BabySettings options = sharedOptions;
        OnBoardingListener listener = presenter;
        // Both must be set before anything is bound; contractView is not read here.
        if (options == null || listener == null) {
            return;
        }
        firstNameInput.setText(options.firstName);
        TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, text -> options.firstName = text.toString(), null);
        lastNameInput.setText(options.lastName);
        TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, text -> options.lastName = text.toString(), null);
        // Matches by each item's string form; if several items match, the last one stays selected,
        // and no match, including a null relationship, leaves the selection unchanged.
        for (int i = 0; i < relationshipSpinner.getCount(); i++) {
            if (String.valueOf(relationshipSpinner.getItemAtPosition(i)).equals(options.relationship)) {
                relationshipSpinner.setSelection(i);
            }
        }
        // Stores the chosen item's string form; no nothing-selected callback is given.
        AdapterViewBindingAdapter.setOnItemSelectedListener(relationshipSpinner,
                (parent, view, position, id) -> options.relationship = String.valueOf(parent.getItemAtPosition(position)), null, null);
        // The listener receives the very object the watchers write into, so it sees the latest
        // edits.
        nextButton.setOnClickListener(v -> listener.onItemSelected(options));
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass; invalidateAll does not set it again.
        return dirty;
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
