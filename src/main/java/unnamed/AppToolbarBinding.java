/*
 * Data binding for the app toolbar. mapBindings collects the root and five id-mapped views into a
 * six-slot array, and the second constructor casts each slot to its view type. It passes them,
 * with a newly built picker binding, to GuideBinding. The binding has no variables, so the dirty
 * flag only marks a pending first bind, which executeBindings clears without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

/**
 * Binding of app_toolbar, the toolbar shared by the main and onboarding activities: slot 0 is the
 * AppBarLayout root, 1 to 5 are the views found by id; includedBinding is the included horizontal
 * picker.
 */
public class AppToolbarBinding extends GuideBinding {
    /**
     * Maps each layout id to its slot in the bindings array. Slot numbers must match the indexes
     * cast in the second constructor; for example, profileImage lands in slot 4 and is cast to
     * CircleImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarAction, 2);
        sViewsWithIds.put(R.id.infoButton, 3);
        sViewsWithIds.put(R.id.profileImage, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }

    public long mDirtyFlags = -1L;

    public AppToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public AppToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The picker binding is built over root.findViewById(R.id.horizontalPicker) instead of
        // from the array, because that id has no slot in sViewsWithIds.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0],
                new HorizontalPickerLayoutBindingImpl(bindingComponent, root.findViewById(R.id.horizontalPicker)), (ImageView) bindings[3],
                (TextView) bindings[2], (CircleImageView) bindings[4], (TabLayout) bindings[5],
                (MaterialToolbar) bindings[1]);
        // Clears the root's tag before setRootTag records this binding on the root; invalidateAll
        // then schedules the first bind.
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores nothing, so a caller never sees a failed set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
