// Stand-in for RichPath's RichPathView (no registry serves it): shows the vector drawable as a plain image.
package com.richpath;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class RichPathView extends ImageView {
    private final Map<String, RichPath> paths = new HashMap<>();

    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVectorDrawable(int resId) {
        setImageResource(resId);
    }

    /** The path of that name, the same object on every call. */
    public RichPath findRichPathByName(String name) {
        RichPath path = paths.get(name);
        if (path == null) {
            path = new RichPath(name);
            paths.put(name, path);
        }
        return path;
    }
}
