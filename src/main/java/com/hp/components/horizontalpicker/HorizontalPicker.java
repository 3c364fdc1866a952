/*
 * Shows a list of PickerItem values as equal-width TextViews in one horizontal row inside the
 * scroll view, and tracks which one is selected. itemWidth splits the view's width into 2 *
 * sideItems + 1 slots, and layoutItems pads the row by sideItems slots on each side, so scrolling
 * to index * itemWidth centres that item. selectedIndex is the state that setValues,
 * setSelectedItem, settle and highlight all clamp or read. Each scroll change restarts a 100 ms
 * wait before settle snaps and reports, and a size change reapplies widths and scroll position.
 */
package com.hp.components.horizontalpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PickerItem;

/**
 * A row of numbers that scrolls sideways, the selected one in the middle with sideItems numbers
 * visible on each side. Tapping a number selects it (OnItemClickedListener); scrolling settles on
 * the number nearest the middle (OnItemSelectedListener). setSelectedItem moves the selection
 * without calling either listener.
 */
public class HorizontalPicker extends HorizontalScrollView {

    public interface OnItemClickedListener {
        void onItemClicked(PickerItem item);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(PickerItem item);
    }

    private final LinearLayout row;
    private final List<PickerItem> values = new ArrayList<>();
    private int sideItems = 2;
    private int selectedIndex;
    private OnItemClickedListener onItemClickedListener;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the exact one queued earlier.
     */
    private final Runnable settle = this::settle;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A wrap-content width lets the row grow wider than the view, which is what makes it
        // scrollable.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setValues(List<PickerItem> items) {
        values.clear();
        values.addAll(items);
        row.removeAllViews();
        for (int i = 0; i < values.size(); i++) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(String.valueOf(values.get(i).getValue()));
            final int index = i;
            // Once the animated scroll stops on this item, settle finds it already selected, so a
            // tap fires only the clicked listener.
            text.setOnClickListener(view -> {
                setSelectedItem(index, true);
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(values.get(index));
                }
            });
            row.addView(text);
        }
        // Keeps the old selection within the new range, e.g. index 7 with 5 new values becomes 4;
        // an empty list gives 0.
        selectedIndex = Math.min(selectedIndex, Math.max(values.size() - 1, 0));
        layoutItems();
    }

    public void setSideItems(int sideItems) {
        // Negative counts become 0, so itemWidth always divides by at least 1.
        this.sideItems = Math.max(sideItems, 0);
        layoutItems();
    }

    public PickerItem getSelectedItem() {
        // The index is clamped everywhere it is set, so null comes back only for an empty list.
        return selectedIndex < values.size() ? values.get(selectedIndex) : null;
    }

    public void setSelectedItem(int index, boolean animate) {
        if (values.isEmpty()) {
            return;
        }
        // Example: width 500 and sideItems 2 give 100-px slots and 200-px padding; index 3 scrolls
        // to 300, and the visible 300..800 is centred on item 3 at 500..600.
        selectedIndex = Math.max(0, Math.min(index, values.size() - 1));
        highlight();
        int x = selectedIndex * itemWidth();
        if (animate) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the width-dependent sizes and the scroll are applied after the current layout
        // pass.
        post(() -> {
            layoutItems();
            scrollTo(selectedIndex * itemWidth(), 0);
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll step pushes settle back, so it runs only after 100 ms without scrolling.
        removeCallbacks(settle);
        postDelayed(settle, 100);
    }

    /** Snaps to the number nearest the middle once scrolling has stopped. */
    private void settle() {
        int width = itemWidth();
        // Before the first measure the width is 0, and dividing by it must be avoided.
        if (values.isEmpty() || width == 0) {
            return;
        }
        // Example: scrollX 260 with 100-px slots rounds 2.6 to item 3.
        int nearest = Math.max(0, Math.min(Math.round(getScrollX() / (float) width), values.size() - 1));
        if (getScrollX() != nearest * width) {
            smoothScrollTo(nearest * width, 0);
        }
        // The snap scroll triggers settle again, but by then nothing changed, so the listener
        // fires once; setSelectedItem's scroll never fires it either.
        if (nearest != selectedIndex) {
            selectedIndex = nearest;
            highlight();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(values.get(nearest));
            }
        }
    }

    private int itemWidth() {
        // Integer division: 503 px over 5 slots gives 100 each, leaving 3 px unused.
        return getWidth() / (2 * sideItems + 1);
    }

    private void layoutItems() {
        int width = itemWidth();
        row.setPadding(width * sideItems, 0, width * sideItems, 0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            child.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        highlight();
    }

    private void highlight() {
        for (int i = 0; i < row.getChildCount(); i++) {
            // The cast holds because setValues adds only TextViews to the row.
            TextView text = (TextView) row.getChildAt(i);
            boolean selected = i == selectedIndex;
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            text.setAlpha(selected ? 1f : 0.5f);
        }
    }
}
