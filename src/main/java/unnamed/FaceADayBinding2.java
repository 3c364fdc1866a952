/*
 * Abstract data-binding base that holds ten views of the face-a-day screen as final fields,
 * including a PhotoView, a CustomDateView and several divider views, each filled once by the
 * constructor. mViewModel is not assigned here; setting it through setViewModel is left to
 * subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.faceaday.FindFaceFragment;
import com.hp.babyplus.baby20.utils.CustomDateView;

import uk.co.senab.photoview.PhotoView;

public abstract class FaceADayBinding2 extends ViewDataBinding {
    public final View bottomDivider;
    public final CustomDateView dateView;
    public final TextView dateText;
    public final View divider;
    public final RelativeLayout headerLayout;
    public final View footerDivider;
    public final PhotoView photoView;
    public final TextView subtitleText;
    public final View topDivider;
    public final TextView titleText;

    public FindFaceFragment mViewModel;

    public FaceADayBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, TextView dateText
        , RelativeLayout headerLayout, View divider, PhotoView photoView
        , CustomDateView dateView, View topDivider, View bottomDivider
        , View footerDivider
        ) {
        // The three leading arguments go to ViewDataBinding unchanged; the views arrive in a
        // different order from the field declarations, so a subclass must pass them in parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.photoView = photoView;
        this.dateView = dateView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
    }
    public abstract void setViewModel(FindFaceFragment viewModel);
}
