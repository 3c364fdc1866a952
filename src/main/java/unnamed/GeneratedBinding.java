package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of dpui_layout_timer: a timer's title and value, set from one TextContent. */
public abstract class GeneratedBinding extends ViewDataBinding {
    public TextContent text;

    public GeneratedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(TextContent text);
}
