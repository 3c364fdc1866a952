/*
 * Abstract data-binding base for the expanded ad-and-article view. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and keeps the header include
 * binding, scroll view, content layout, both images, three text views and the action button as
 * final fields. imageUri, the view model and the fragment are plain fields whose setters
 * subclasses supply.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.timeline.TodayAdAndArticleExpandedFragment;
import com.hp.babyplus.baby20.timeline.base.viewmodel.TodayAdAndArticleExpandedViewModel;
import com.hp.babyplus.baby20.utils.customviews.ProgressiveImageView;

public abstract class TodayAdAndArticleExpandedBinding extends ViewDataBinding {
    public final ImageView articleImage;
    public final TextView bodyText;
    public final ProgressiveImageView adImage;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final IncludeBinding headerLayout;
    public final ScrollView scrollView;
    public final TextView sourceText;
    public final TextView titleText;
    /**
     * The constructor sets none of these three fields, so they start null.
     */
    public Uri imageUri;
    public TodayAdAndArticleExpandedViewModel viewModel;
    public TodayAdAndArticleExpandedFragment fragment;

    public abstract void setFragment(TodayAdAndArticleExpandedFragment fragment);

    public abstract void setViewModel(TodayAdAndArticleExpandedViewModel viewModel);

    /**
     * The parameter order differs from the field declaration order. titleText, bodyText and
     * sourceText share a type, so passing them in the wrong order still compiles but binds the
     * wrong views.
     */
    public TodayAdAndArticleExpandedBinding(Object bindingComponent, View root, int localFieldCount, IncludeBinding headerLayout, ScrollView scrollView, LinearLayout contentLayout, ImageView articleImage, TextView titleText, TextView bodyText, ProgressiveImageView adImage, TextView sourceText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.articleImage = articleImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.adImage = adImage;
        this.sourceText = sourceText;
        this.actionButton = actionButton;
    }
}
