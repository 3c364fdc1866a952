/*
 * Concrete data binding for the yearbook form-sections layout. The constructors map the layout's
 * views into a five-slot array, pass four of them to the superclass and cast slot 0 to the root,
 * then invalidateAll schedules the first pass. executeBindings clears the dirty bits and, when bit
 * 4 is set, attaches the click listener whose onItemClick forwards to the current form fragment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormSectionsFragment;

public class YearbookFormsBinding extends FragmentYearbookFormSectionsBinding
        implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each listed view id to its slot in the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.choose_sections_to_include, 2);
        sViewsWithIds.put(R.id.selectionList, 3);
        sViewsWithIds.put(R.id.bottomDivider, 4);
    }

    public YearbookFormsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public YearbookFormsBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (View) objects[4], (TextView) objects[2],
                (TextView) objects[1], (RecyclerView) objects[3]);
        // invalidateAll overwrites this with 4 at the end of this constructor.
        mDirtyFlags = -1L;
        createPdfButton.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 108 goes to setForm and 111 to setDataModel; any other id returns false to
        // report it as unhandled. A value of the wrong class throws ClassCastException.
        if (108 == variableId) {
            this.setForm((YearbookFormSectionsFragment) variable);
        } else {
            if (111 != variableId) {
                return false;
            }
            this.setDataModel((YearbookDataModel) variable);
        }
        return true;
    }

    @Override
    public void setForm(YearbookFormSectionsFragment form) {
        this.form = form;
        synchronized (this) {
            // Sets bit 1, which executeBindings does not test; the button still reaches the new
            // form because onItemClick reads this.form on every click.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setDataModel(YearbookDataModel dataModel) {
        // Only stores the model, with no dirty bit and no rebind.
        this.dataModel = dataModel;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        YearbookFormSectionsFragment currentForm = this.form;
        // A click that comes before any form is set does nothing.
        if (currentForm != null) {
            currentForm.onCreatePdfClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock keeps any bits a setter sets after this
            // point for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if (4L == (dirtyFlags & 4L)) {
            this.createPdfButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits such as bit 1 are replaced by 4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
