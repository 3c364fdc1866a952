/*
 * Abstract binding that holds the views of the diary container layout, with static helpers that
 * bind an already inflated view to it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DiaryContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textView;

    /**
     * The integer is passed to the base class as its count of observed local fields.
     */
    public DiaryContainerBinding(Object obj, View view, int i, TextView textView2, LinearLayout linearLayout, FrameLayout frameLayout2, RelativeLayout relativeLayout2) {
        super(obj, view, i);
        this.textView = textView2;
        this.container = linearLayout;
        this.frameLayout = frameLayout2;
        this.relativeLayout = relativeLayout2;
    }

    @NonNull
    public static DiaryContainerBinding bind(@NonNull View root) {
        // Uses the app-wide default binding component, which is null when none has been set.
        return bindTo(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaryContainerBinding bindTo(@NonNull View root, @Nullable Object component) {
        // The cast assumes that the binding created for diary_container is a subclass of this
        // class.
        return (DiaryContainerBinding) ViewDataBinding.bind(component, root, com.hp.babyapp.R.layout.diary_container);
    }
}
