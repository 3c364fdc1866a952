/*
 * Abstract data-binding holder for one profile row. The constructor passes the root view and
 * binding bookkeeping to ViewDataBinding and keeps the avatar, name and age views. The bound
 * ProfileHeaderItem sits in the public baby field, and a subclass supplies setBaby.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.ProfileHeaderItem;
import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

public abstract class BabyItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView ageView;
    public ProfileHeaderItem baby;
    public BabyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarView, TextView nameView, TextView ageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.ageView = ageView;
    }

    public abstract void setBaby(@Nullable ProfileHeaderItem baby);
}
