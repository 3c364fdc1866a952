/*
 * Abstract base for the expanded milestone layout: it holds each view as a final field and the
 * presenter and view model as binding variables, and leaves both setters to the concrete subclass.
 * The getters only return what a setter stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomDateView;

/**
 * The views and variables of fragment_milestone_expanded (one milestone: its star, titles, the
 * date it was achieved); MilestoneCategoryBinding binds them.
 */
public abstract class MilestoneExpandedBinding extends ViewDataBinding {
    public final TextView achievedTitleView;
    public final ImageView headerView;
    public final Guideline bannerContentGuideline;
    public final ImageView bannerImage;
    /**
     * The icon is a nested included layout, so it is held as its own binding, not as a view.
     */
    public final IncludeBinding iconLayout;
    public final ImageView starImage;
    public final TextView subtitleView;
    public final ConstraintLayout clearButtonConstraintLayout;
    public final CustomDateView dateView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView achievedDateView;

    /**
     * Protected so the subclass setters can assign them; both are null until a setter runs.
     */
    protected MilestoneExpandedFragment mPresenter;
    protected MilestoneViewModel mViewModel;

    /**
     * The views arrive in the same order as the fields; localFieldCount goes to ViewDataBinding
     * for the observable fields it tracks.
     */
    protected MilestoneExpandedBinding(Object bindingComponent, View root, int localFieldCount,
                                       TextView achievedTitleView, ImageView headerView,
                                       Guideline bannerContentGuideline, ImageView bannerImage,
                                       IncludeBinding iconLayout, ImageView starImage, TextView subtitleView,
                                       ConstraintLayout clearButtonConstraintLayout, CustomDateView dateView,
                                       ImageView iconView, TextView titleView, TextView achievedDateView) {
        super(bindingComponent, root, localFieldCount);
        this.achievedTitleView = achievedTitleView;
        this.headerView = headerView;
        this.bannerContentGuideline = bannerContentGuideline;
        this.bannerImage = bannerImage;
        this.iconLayout = iconLayout;
        this.starImage = starImage;
        this.subtitleView = subtitleView;
        this.clearButtonConstraintLayout = clearButtonConstraintLayout;
        this.dateView = dateView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.achievedDateView = achievedDateView;
    }

    public MilestoneExpandedFragment getPresenter() {
        return mPresenter;
    }

    /**
     * getPresenter returns mPresenter, so an implementation that doesn't assign it leaves that
     * getter returning null.
     */
    public abstract void setPresenter(MilestoneExpandedFragment presenter);

    public MilestoneViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same rule as setPresenter: getViewModel reads mViewModel only.
     */
    public abstract void setViewModel(MilestoneViewModel viewModel);
}
