/*
 * Binds a screen with a header include, a list, a title and a bottom bar to a
 * QuestionsListPresenter. Setting the view model, a change of its hasItems observable, or a change
 * in the header binding each sets a bit in pendingDirtyFlags and asks for a rebind;
 * executeBindings then takes and clears the bits under the lock and updates only what they cover.
 * Bit 8, set by invalidateAll, applies the fixed icons, text and click listener, and bits 1, 4 or
 * 8 refresh the bottom bar's visibility. A bottom bar click reaches onItemClick, which calls
 * exportPdf on the view model.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DocVisitsQuestionsBinding extends AbstractLayoutBinding implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray VIEW_ID_MAP;
    public final TextView titleView;
    public final View.OnClickListener addQuestionClickListener;
    public long pendingDirtyFlags = -1L;

    static {
        // Five slots, matching the five entries mapBindings fills below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
        // The header layout is included under the root at index 0, and its binding lands in slot
        // 3.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"material_text_input_layout"}, new int[]{3}, new int[]{com.hp.babyapp.R.layout.material_text_input_layout});
        VIEW_ID_MAP = new SparseIntArray();
        // The list has no binding expression but is looked up by id into slot 4.
        VIEW_ID_MAP.put(com.hp.babyapp.R.id.doc_visits_questions_list, 4);
    }

    public DocVisitsQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        // Slot contents follow the casts in the next constructor: 0 ConstraintLayout, 1
        // LinearLayout, 2 title TextView, 3 header binding, 4 RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public DocVisitsQuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable field ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (MaterialTextInputLayoutBinding) bindings[3], (LinearLayout) bindings[1]);

        container.setTag(null);

        titleView = (TextView) bindings[2];
        titleView.setTag(null);

        setContainedBinding(header);
        bottomBar.setTag(null);
        setRootTag(root);

        // Clicks on this listener come back to onItemClick with callback id 1.
        addQuestionClickListener = new ClickCallbackListener(this, 1);

        // Sets bit 8, so the first executeBindings applies the fixed resources and the visibility.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the hasItems observable and 1 the header binding; any other id returns
        // false and marks nothing.
        return (localFieldId != 0) ? (localFieldId != 1) ? false : this.onChangeQuestionsList((MaterialTextInputLayoutBinding) object, fieldId) : onChangeViewModelQuestions((ObservableField<Boolean>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (72 == variableId) {
            setViewModel((QuestionsListPresenter) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(QuestionsListPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            pendingDirtyFlags |= 4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeViewModelQuestions(ObservableField<Boolean> viewModelQuestions, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets bit 1; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeQuestionsList(MaterialTextInputLayoutBinding questionsList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is not used; with no view model set, the click does nothing.
        QuestionsListPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.exportPdf(view);
        }
    }

    @Override
    public void executeBindings() {
        long pendingDirtyFlags;
        ObservableField<Boolean> viewModelQuestions;
        int bottomBarViewVISIBLEViewVISIBLEGONE;
        boolean viewModelQuestionsB2;

        synchronized (this) {
            // Copying and zeroing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            pendingDirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }
        QuestionsListPresenter viewModel = this.viewModel;

        // 13 = 1 | 4 | 8: a hasItems change, a new view model or a full invalidate. After
        // setViewModel, for example, 4 & 13 = 4, so the branch runs.
        if ((pendingDirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
                viewModelQuestions = viewModel.getHasItems();
            } else {
                viewModelQuestions = null;
            }

            // Points local field 0 at the current observable, or drops the listener when it is
            // null, so later hasItems changes reach onFieldChange.
            updateRegistration(0, viewModelQuestions);

            // safeUnbox turns null, from a missing view model or an unset value, into false, which
            // hides the bar.
            viewModelQuestionsB2 = safeUnbox(viewModelQuestions != null ? viewModelQuestions.get() : null);
            if ((pendingDirtyFlags & 13L) != 0L) {
                if (viewModelQuestionsB2) {
                    pendingDirtyFlags |= 32L;
                } else {
                    pendingDirtyFlags |= 16L;
                }
            }

            if (viewModelQuestionsB2) {
                bottomBarViewVISIBLEViewVISIBLEGONE = View.VISIBLE;
            } else {
                bottomBarViewVISIBLEViewVISIBLEGONE = View.GONE;
            }
        } else {
            bottomBarViewVISIBLEViewVISIBLEGONE = 0;
        }

        // Bit 8 is set only by invalidateAll, so the icons, text and listener are applied once per
        // full invalidate, not on each hasItems change.
        if ((pendingDirtyFlags & 8L) != 0L) {
            ViewBindings.setTopDrawableRes(this.titleView, com.hp.babyapp.R.drawable.share_ic_white);
            this.header.setIconRes(com.hp.babyapp.R.drawable.edit_grey_icon);
            this.header.setTextRes(com.hp.babyapp.R.string.add_question);
            this.bottomBar.setOnClickListener(addQuestionClickListener);
        }

        if ((pendingDirtyFlags & 13L) != 0L) {
            this.bottomBar.setVisibility(bottomBarViewVISIBLEViewVISIBLEGONE);
        }
        // Runs the header's pending bindings in the same pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces earlier bits; 8 lies inside mask 13, so visibility is still
            // recomputed.
            this.pendingDirtyFlags = 8L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }
}
