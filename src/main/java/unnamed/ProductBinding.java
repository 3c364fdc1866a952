/*
 * Data-binding base for a card layout. It keeps direct references to the layout's views: two
 * constraint layouts, title and subtitle text, two progress bars and an icon. It also holds the
 * bound view model and theme, and subclasses implement the setters for these two variables.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final ProgressBar progressBarSecondary;

    public final TextView subtitleView;

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    public ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout contentLayout,
                          TextView titleView, ConstraintLayout rootLayout,
                          ProgressBar progressBar, ProgressBar progressBarSecondary, TextView subtitleView,
                          ImageView iconView) {

        // ViewDataBinding receives the binding component, the root view and the count of local
        // observable fields; the view references are stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.progressBarSecondary = progressBarSecondary;
        this.subtitleView = subtitleView;
        // iconView is declared below the constructor, but Java field order does not affect this
        // assignment.
        this.iconView = iconView;
    }

    public final ImageView iconView;


    public Dispatcher mViewModel;


    public CardTheme mTheme;

    public abstract void setViewModel(Dispatcher viewModel);

    public abstract void setTheme(CardTheme theme);

}
