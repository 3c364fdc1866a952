package unnamed;

import androidx.fragment.app.FragmentManager;

/** A tracker pager's adapter as the feeding and nursing pages see it. */
public class PagerAdapter extends BasePagerAdapter {
    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void notifyPagesChanged() {
        notifyDataSetChanged();
    }
}
