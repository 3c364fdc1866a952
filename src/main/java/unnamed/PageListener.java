package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** The feed pages' adapter: takes the page list under the name those pages use. */
public class PageListener extends PagerAdapter {
    public PageListener(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setPageItems(List<? extends Fragment> pages) {
        setFragments(pages);
    }
}
