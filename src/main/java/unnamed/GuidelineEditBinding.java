/*
 * Abstract data-binding holder that keeps a Guideline, an EditText and a nested InputBinding2 as
 * final fields set once in the constructor; it declares no setViewModel of its own.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineEditBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final EditText editText;
    public final InputBinding2 inputBinding;

    public GuidelineEditBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, EditText editText, InputBinding2 inputBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.editText = editText;
        this.inputBinding = inputBinding;
    }
}
