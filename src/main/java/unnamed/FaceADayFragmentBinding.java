/*
 * Data-binding holder for a face-a-day screen. It keeps the layout's views and included item
 * bindings as final fields, plus a presenter and a view model that a concrete subclass handles
 * through its two abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.faceaday.FaceADayView;

public abstract class FaceADayFragmentBinding extends ViewDataBinding {
    public final ImageView playButtonView;
    public final LinearLayout contentLayout;
    public final TitleSubTitleItemBinding bottomState;
    public final TextView dayText;
    public final TitleSubTitleItemBinding emptyState;
    public final ImageView animateImageBottomView;
    public final ListItemTextSwitchBinding headerView;
    /**
     * Not set by the constructor; presenter and viewModel stay null unless a subclass assigns
     * them.
     */
    public FaceADayView presenter;
    public final ScrollView scrollView;
    public final ImageView animateImageTopView;
    public final SeekBar slider;
    public final TextView titleText;
    public FaceADayAnimateFragment viewModel;

    /**
     * Arguments map by position, not by field order. The first two images are the bottom and top
     * animation views, and the third is the play button. The first TitleSubTitleItemBinding is the
     * empty state and the last is the bottom state. textView is the title, while textView2 is the
     * day text.
     */
    public FaceADayFragmentBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ListItemTextSwitchBinding headerBinding, TitleSubTitleItemBinding titleSubTitleItemBinding, TextView textView, ImageView imageView3, ScrollView scrollView, SeekBar seekBar, LinearLayout linearLayout, TextView textView2, TitleSubTitleItemBinding titleSubTitleItemBinding2) {
        super(obj, view, i);
        this.animateImageBottomView = imageView;
        this.animateImageTopView = imageView2;
        this.headerView = headerBinding;
        this.emptyState = titleSubTitleItemBinding;
        this.titleText = textView;
        this.playButtonView = imageView3;
        this.scrollView = scrollView;
        this.slider = seekBar;
        this.contentLayout = linearLayout;
        this.dayText = textView2;
        this.bottomState = titleSubTitleItemBinding2;
    }

    public abstract void setPresenter(FaceADayView faceADayView);

    public abstract void setViewModel(FaceADayAnimateFragment faceADayAnimateFragment);
}
