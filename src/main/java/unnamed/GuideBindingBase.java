/*
 * Holds the development page's thirteen views as final fields, plus two bound variables, items and
 * fragment, for a generated subclass. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores the views it is given. The abstract setters leave
 * storing the variables, and any rebinding, to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.more.guides.GuideDevelopmentItems;
import com.hp.babyplus.baby20.utils.CustomNestedScrollView;
import com.hp.babyplus.baby20.utils.customviews.ProgressiveImageView;

/**
 * The generated base of GuideDevelopmentBinding (fragment_development): the development page's
 * views, the shown entry and the screen that formats its growth ranges.
 */
public abstract class GuideBindingBase extends ViewDataBinding {
    public final TextView heightHeader;
    public final ProgressiveImageView imageView;
    public final TextView categoryText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final ConstraintLayout growthDataLayout;
    public final Guideline guideline;
    public final TextView weightText;
    public final ConstraintLayout parentLayout;
    public final CustomNestedScrollView scrollView;
    public final TextView weightHeader;
    public final TextView heightText;
    /**
     * Unlike the views, both bound variables are public and mutable, and they start null.
     */
    public GuideDevelopmentItems items;
    public DevelopmentArticleFragment fragment;

    /**
     * The views arrive in a fixed order chosen by the subclass. Swapping two arguments of the same
     * type, such as two TextViews, still compiles but binds the wrong view.
     */
    public GuideBindingBase(Object bindingComponent, View root, int localFieldCount, TextView heightHeader,
                            ProgressiveImageView imageView, TextView categoryText, TextView titleText, TextView subtitleText,
                            View divider, ConstraintLayout growthDataLayout, Guideline guideline, TextView weightText,
                            ConstraintLayout parentLayout, CustomNestedScrollView scrollView, TextView weightHeader,
                            TextView heightText) {
        super(bindingComponent, root, localFieldCount);
        this.heightHeader = heightHeader;
        this.imageView = imageView;
        this.categoryText = categoryText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.growthDataLayout = growthDataLayout;
        this.guideline = guideline;
        this.weightText = weightText;
        this.parentLayout = parentLayout;
        this.scrollView = scrollView;
        this.weightHeader = weightHeader;
        this.heightText = heightText;
    }

    public abstract void setItems(GuideDevelopmentItems items);

    public abstract void setFragment(DevelopmentArticleFragment fragment);
}
