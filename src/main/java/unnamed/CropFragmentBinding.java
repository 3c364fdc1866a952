/*
 * Abstract data-binding base for a crop screen that holds its three text views and a uCrop
 * GestureCropImageView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.GestureCropImageView;

public abstract class CropFragmentBinding extends ViewDataBinding {
    public final TextView cropActionText;
    public final GestureCropImageView cropImageView;
    public final TextView cropSubtitleText;
    public final TextView cropTitleText;

    /**
     * All three TextViews share a type, so the caller must pass them in the order title, subtitle,
     * action. A swap would compile without error.
     */
    public CropFragmentBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, GestureCropImageView gestureCropImageView) {
        super(obj, view, i);
        this.cropTitleText = textView;
        this.cropSubtitleText = textView2;
        this.cropActionText = textView3;
        this.cropImageView = gestureCropImageView;
    }
}
