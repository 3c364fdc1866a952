/*
 * Drawable that renders the RichPath list of a VectorData and keeps it fitted to its bounds.
 * Whenever the bounds change to a non-empty size, updateMatrix maps each path from viewport space
 * to view space and rescales its stroke. Each path's update listener calls invalidateSelf, so
 * edits to a path redraw it. The lookup methods search the same list by exact name, by substring,
 * or by hit-testing a touch.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SvgDrawable extends Drawable {
    public VectorData svg;
    public ImageView.ScaleType scaleType;
    public int viewWidth;
    public int viewHeight;

    public SvgDrawable(VectorData svg, ImageView.ScaleType scaleType) {
        this.svg = svg;
        this.scaleType = scaleType;
        attachPathListeners();
    }

    public RichPath[] _getPaths() {
        // With no svg, each lookup returns an empty result or null instead of throwing.
        if (svg == null) {
            return new RichPath[0];
        }
        RichPath[] paths = new RichPath[svg.paths.size()];
        svg.paths.toArray(paths);
        return paths;
    }

    public RichPath _findPathByName(String name) {
        if (svg == null) {
            return null;
        }
        for (RichPath pth : (List<RichPath>) svg.paths) {
            // The first exact match wins, and paths with a null name never match; a null argument
            // throws NullPointerException once any path exists.
            if (name.equals(pth.getName())) {
                return pth;
            }
        }
        return null;
    }

    public List _findPathsContaining(String name) {
        if (svg == null) {
            return new ArrayList();
        }
        List list = new LinkedList();
        for (RichPath pth : (List<RichPath>) svg.paths) {
            // Unnamed paths are skipped, and an empty search string matches every named path.
            if (pth.getName() != null && pth.getName().contains(name)) {
                list.add(pth);
            }
        }
        return list;
    }

    public RichPath _findClickedPath(MotionEvent event) {
        if (svg == null) {
            return null;
        }
        // Only the release of a touch is hit-tested; every other action returns null.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // iterate over paths from front to back
            for (int index = svg.paths.size() - 1; index >= 0; index--) {
                RichPath path = (RichPath) svg.paths.get(index);
                if (PathHitTester.containsPoint(path, event.getX(), event.getY())) {
                    Log.i("ClickPath", "path clicked " + path.getName());
                    return path;
                }
            }
        }

        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (svg == null) {
            return;
        }
        if (svg.paths.size() >= 0) {
            for (RichPath path : (List<RichPath>) svg.paths) {
                path.draw(canvas);
            }
        }
    }

    /**
     * Called once from the constructor, so only the paths that svg holds at that point get
     * listeners.
     */
    public void attachPathListeners() {
        if (svg == null)
            return;
        for (RichPath path : (List<RichPath>) svg.paths) {
            path.setOnRichPathUpdatedListener(new PathUpdateListener() {
                @Override
                public void onPathUpdated() {
                    invalidateSelf();
                }
            });
        }
    }

    public void updateMatrix() {
        if (svg == null)
            return;
        int centerX = viewWidth / 2;
        int centerY = viewHeight / 2;
        Matrix matrix = new Matrix();
        // Example: a 200x100 view with a 50x50 viewport has its centre at (100, 50), so the
        // translation is (75, 25), which puts the viewport centre on the view centre before
        // scaling about it.
        matrix.postTranslate(centerX - svg.getViewportWidth() / 2.0F, centerY - svg.getViewportHeight() / 2.0F);

        float scaleX = (viewWidth) / svg.getViewportWidth();
        float scaleY = (viewHeight) / svg.getViewportHeight();
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            matrix.postScale(scaleX, scaleY, centerX, centerY);
        } else {
            // Continuing the example, scaleX is 4 and scaleY is 2; the width is not smaller than
            // the height, so scaleY, 2, is used on both axes.
            float scale = viewWidth < viewHeight ? scaleX : scaleY;
            matrix.postScale(scale, scale, centerX, centerY);
        }

        // Stroke scale is measured against the size saved by the previous call, and that size is
        // then replaced by the view size. For example, a current size of 100x100 and a view of
        // 200x200 give 2, and a second call at the same view size gives 1.
        float strokeScale = Math.min(viewWidth / svg.getCurrentWidth(), viewHeight / svg.getCurrentHeight());
        for (RichPath path : (List<RichPath>) svg.paths) {
            path.mapToMatrix(matrix);
            path.scaleStrokeWidth(strokeScale);
        }
        svg.setCurrentWidth(viewWidth);
        svg.setCurrentHeight(viewHeight);
    }

    @Override
    public void setAlpha(int i) {
        // unimplemented
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // unimplemented
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds are ignored, and the previous size and matrix are kept.
        if (bounds.width() > 0 && bounds.height() > 0) {
            viewWidth = bounds.width();
            viewHeight = bounds.height();
            updateMatrix();
        }
    }
}
