/*
 * Back-handling contract that also accepts a TabLayout; isAttached returns
 * BackHandlingFragment.BaseViewHelper.i's result for the handler unchanged.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public interface BackPressHandler extends BackHandlingFragment {

    void attachTabLayout(TabLayout tabLayout);

    abstract class TabLayoutViewHelper {

        public static boolean isAttached(BackPressHandler handler){
            return BackHandlingFragment.BaseViewHelper.i(handler);
        }
    }
}
