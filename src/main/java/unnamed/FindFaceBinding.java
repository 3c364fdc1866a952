/*
 * Looks up two text views by id and, once a fragment is set, wires their clicks to that fragment's
 * alignment methods. A single dirty flag stands in for per-field bits: setViewModel and
 * invalidateAll raise it and request a rebind, and executeBindings clears it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.faceaday.FindFaceFragment;

/**
 * Binding of fragment_find_face: its reset action realigns the eyes from the detected points, its
 * save action (subtitleText, enabled once an eye was moved) saves the alignment.
 */
public class FindFaceBinding extends ViewDataBinding {
    public final TextView resetText;
    public final TextView subtitleText;
    private FindFaceFragment viewModel;
    private boolean dirty;

    public FindFaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        resetText = root.findViewById(R.id.find_face_reset);
        subtitleText = root.findViewById(R.id.subtitle_text);
        setRootTag(root);
    }

    public FindFaceFragment getViewModel() {
        return viewModel;
    }

    public void setViewModel(FindFaceFragment fragment) {
        viewModel = fragment;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        FindFaceFragment fragment = viewModel;
        // With no fragment, the pass ends after clearing the flag and leaves any listeners from an
        // earlier pass in place.
        if (fragment == null) {
            return;
        }
        // The lambdas capture the fragment read in this pass, so a new view model reaches the
        // clicks only once the next rebind replaces them.
        resetText.setOnClickListener(v -> fragment.startAlignment());
        subtitleText.setOnClickListener(v -> fragment.startEyeAlignment());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
