package unnamed;

import android.widget.CompoundButton;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** Minified name of CompoundButtonBindingAdapter (a = setChecked, b = setListeners); hands on to it. */
public class ni0 extends CompoundButtonBindingAdapter {
    public static void a(CompoundButton view, boolean checked) {
        setChecked(view, checked);
    }

    public static void b(CompoundButton view, CompoundButton.OnCheckedChangeListener listener, InverseBindingListener attrChange) {
        setListeners(view, listener, attrChange);
    }
}
