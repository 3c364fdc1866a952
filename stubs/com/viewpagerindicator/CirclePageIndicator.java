// Stand-in for viewpagerindicator's CirclePageIndicator: the served build (fr.avianey
// com.viewpagerindicator 2.4.1.1) follows the support library's ViewPager, which this app does not
// use; this one follows an androidx ViewPager. Written from this app's calls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** One dot per page of a ViewPager, the current page's dot filled. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.STROKE);
        pagePaint.setStrokeWidth(radius / 3);
        pagePaint.setColor(Color.GRAY);
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(Color.DKGRAY);
    }

    /** Follows this pager: one dot per page, redrawn as the pages turn. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        float spacing = radius * 4;
        float x = (getWidth() - spacing * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int page = 0; page < count; page++) {
            canvas.drawCircle(x + page * spacing, y, radius, page == currentPage ? currentPaint : pagePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
