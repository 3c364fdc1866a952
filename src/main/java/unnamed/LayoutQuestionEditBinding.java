/*
 * Looks up the question screen's root, question text, answer field and save button once through
 * mapBindings and exposes them as fields. It declares no variables or observables, so every
 * binding hook is either empty or reports false. Reading and writing the views is left to the
 * caller.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/**
 * Binding of layout_question_edit, the screen of one question for the doctor (QuestionDetailScreen):
 * the question, its answer and the save button.
 */
public class LayoutQuestionEditBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.questionText, 1);
        sViewsWithIds.put(R.id.answerText, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
    }

    public final ConstraintLayout rootLayout;
    public final TextView questionText;
    public final EditText answerText;
    public final Button saveButton;

    public LayoutQuestionEditBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root in slot 0 plus the three mapped ids. A newly mapped id
        // needs a bigger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutQuestionEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        questionText = (TextView) bindings[1];
        answerText = (EditText) bindings[2];
        saveButton = (Button) bindings[3];
        rootLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever marked dirty and invalidateAll does nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
