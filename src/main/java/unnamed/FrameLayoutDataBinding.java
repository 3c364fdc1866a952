/*
 * Abstract data-binding base that keeps references to an included guide binding and a FrameLayout;
 * subclasses supply the binding behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutDataBinding extends ViewDataBinding {

    public final GuideBinding includedBinding;

    public final FrameLayout rootLayout;

    /**
     * obj, view and i are passed unchanged to ViewDataBinding.
     */
    public FrameLayoutDataBinding(Object obj, View view, int i, GuideBinding guideBinding, FrameLayout frameLayout) {
        super(obj, view, i);
        this.includedBinding = guideBinding;
        this.rootLayout = frameLayout;
    }
}
