/*
 * Abstract base binding for a child profile layout: it stores the title TextView and RecyclerView
 * given by a subclass, passes localFieldCount to ViewDataBinding, and leaves setProfile, for the
 * profile variable, to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.profile.ChildProfileFragment;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    public ChildProfileFragment profile;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    public ProfileFragmentBinding(
            Object bindings,
            View root,
            int localFieldCount,
            TextView titleText,
            RecyclerView recyclerView) {
        super(bindings, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setProfile(ChildProfileFragment profile);

}
