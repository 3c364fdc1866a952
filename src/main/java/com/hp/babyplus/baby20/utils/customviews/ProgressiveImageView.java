/*
 * A RelativeLayout that supplies an image view on demand. When the layout is empty, getImageView
 * adds a full-size, center-cropped Fresco SimpleDraweeView as the first child, using the same
 * drawable for its placeholder and failure images. Later calls return the existing first child.
 */
package com.hp.babyplus.baby20.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hp.babyapp.R;

public final class ProgressiveImageView extends RelativeLayout {
    private ImageView getChildByAPILevel() {
        SimpleDraweeView imageView = new SimpleDraweeView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.getHierarchy().setFailureImage(R.drawable.timeline_card_face_a_day);
        imageView.getHierarchy().setPlaceholderImage(R.drawable.timeline_card_face_a_day);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Creates the child only when there are no children. If the first child is not an ImageView,
     * for example one inflated from XML, it returns null instead of adding another.
     */
    public final ImageView getImageView() {
        int childCount = this.getChildCount();
        if (childCount < 1) {
            this.addView(this.getChildByAPILevel());
        }

        View firstChild = this.getChildAt(0);
        ImageView imageView;
        if (firstChild instanceof ImageView) {
            imageView = (ImageView) firstChild;
        } else {
            imageView = null;
        }

        return imageView;
    }

    public ProgressiveImageView(Context context) {
        super(context);
    }

    public ProgressiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressiveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
