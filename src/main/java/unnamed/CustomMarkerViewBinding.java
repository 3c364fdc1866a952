package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hp.babyapp.R;

/** The chart tooltip (custom_marker_view): a background box holding the tooltip text. */
public final class CustomMarkerViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout tooltipBackground;
    public final TextView tooltipText;

    private CustomMarkerViewBinding(RelativeLayout rootView, TextView tooltipText) {
        this.rootView = rootView;
        this.tooltipBackground = rootView;
        this.tooltipText = tooltipText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CustomMarkerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CustomMarkerViewBinding((RelativeLayout) root, root.findViewById(R.id.tooltipText));
    }
}
