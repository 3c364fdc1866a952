// Stand-in for RichPath's RichPathView (no registry serves it): shows the vector drawable as a plain image.
package com.richpath;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RichPathView extends ImageView {
    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVectorDrawable(int resId) {
        setImageResource(resId);
    }
}
