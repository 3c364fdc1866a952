/*
 * Abstract data-binding holder for a row made of a checked view and three text views, all fixed at
 * construction, with binding of a SelectableHistoryListItem left to the subclass's setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableTextBinding extends ViewDataBinding {
    public final CheckedTextView checkedView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    /**
     * Left null by the constructor; only a subclass can fill it.
     */
    public SelectableHistoryListItem viewModel;

    public CheckableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView checkedView, TextView titleView, TextView subtitleView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedView = checkedView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    public abstract void setViewModel(SelectableHistoryListItem viewModel);
}
