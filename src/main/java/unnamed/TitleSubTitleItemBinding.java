/*
 * Abstract data-binding base that keeps the title TextView and the bound TitleSubTitleModel;
 * subclasses implement setItem to supply the model.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a title/subtitle item.
 */
public abstract class TitleSubTitleItemBinding extends ViewDataBinding {
    public TitleSubTitleModel item;
    public final TextView title;

    public TitleSubTitleItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setItem(TitleSubTitleModel item);
}
