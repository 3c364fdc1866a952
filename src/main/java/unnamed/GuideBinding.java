/*
 * Data-binding base for a guide screen. It holds references to the app bar, image, avatar, title,
 * tab layout, toolbar and an included horizontal-picker binding, all set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

public abstract class GuideBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final HorizontalPickerBinding includedBinding;
    public final ImageView imageView;
    public final CircleImageView avatarView;
    public final TextView titleView;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Note that titleView comes before
     * avatarView here, unlike the field order, so callers must pass them in this order.
     */
    public GuideBinding(Object obj, View view, int i, AppBarLayout appBarLayout, HorizontalPickerBinding includedBinding, ImageView imageView, TextView titleView, CircleImageView avatarView, TabLayout tabLayout, MaterialToolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.includedBinding = includedBinding;
        this.imageView = imageView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
