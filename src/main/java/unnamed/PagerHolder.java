/*
 * Keeps a ViewPager2, its pageCallback object and a RecyclerView together in final fields; isIdle
 * returns the callback's g() result directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c;

public final class PagerHolder {

    public final ViewPager2 pager;
    public final c pageCallback;
    public final RecyclerView recyclerView;

    public boolean isIdle() {
        return pageCallback.g();
    }

    public PagerHolder(ViewPager2 pager,
                c pageCallback,
                RecyclerView recyclerView) {
        this.pager = pager;
        this.pageCallback = pageCallback;
        this.recyclerView = recyclerView;
    }
}
