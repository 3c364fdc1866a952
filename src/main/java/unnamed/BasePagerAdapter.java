package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tracker screen's vertical pager. Setting new pages rebuilds them all (every page
 * counts as changed).
 */
public class BasePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public BasePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<? extends Fragment> pages) {
        // Copied first: the list given may be this adapter's own.
        List<Fragment> copy = new ArrayList<>(pages);
        fragments.clear();
        fragments.addAll(copy);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
