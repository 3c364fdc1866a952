/*
 * Looks up four views by id in the inflated root and passes them to FaceADayBinding with zero
 * observed fields. No variables or expressions are bound, so each hook is empty or returns false.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.hp.babyapp.R;

/** Binding of face_a_day_tabs_fragment_layout: the face-a-day title and its tab pager. */
public class FaceADayTabsFragmentLayoutBinding extends FaceADayBinding {
    public FaceADayTabsFragmentLayoutBinding(Object bindingComponent, View root) {
        // findViewById returns null when the root has no view with that id, and such a null is
        // passed on unchecked.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.divider),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.pager));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
