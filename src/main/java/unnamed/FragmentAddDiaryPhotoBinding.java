/*
 * An abstract data-binding class for the add-diary-photo layout. Its constructor receives the
 * bound views from the generated subclass and stores them, then passes the binding component, root
 * view and local field count to ViewDataBinding. The fragment is the only non-view field that can
 * change after construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.diary.FragmentAddDiaryPhoto;

/**
 * Holds the views of the add-diary-photo layout. The view fields are final, and fragment is
 * assigned through setFragment.
 */
public abstract class FragmentAddDiaryPhotoBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout container;
    public final FrameLayout frameFirst;
    public final FrameLayout frameSecond;
    public final Guideline guideline;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    /**
     * Null after construction until setFragment assigns it, because the constructor takes no
     * fragment.
     */
    public FragmentAddDiaryPhoto fragment;
    public final TextView titleText;

    public abstract void setFragment(FragmentAddDiaryPhoto p0);

    /**
     * The view parameters arrive in a different order from the field declarations, so each one is
     * matched to its field by name. Swapping two parameters of the same type, such as the two
     * image views or the two frames, would bind the wrong views without any error.
     */
    public FragmentAddDiaryPhotoBinding( Object _bindingComponent,  View _root, int _localFieldCount,  ConstraintLayout bottomLayout,  ImageView imageFirst,  ImageView imageSecond,  ConstraintLayout container,  TextView titleText,  Guideline guideline,  FrameLayout frameFirst,  FrameLayout frameSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.container = container;
        this.titleText = titleText;
        this.guideline = guideline;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
    }
}
