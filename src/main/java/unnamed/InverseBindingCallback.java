package unnamed;

import androidx.databinding.InverseBindingListener;

/** Data binding's InverseBindingListener under the name the bindings use. */
public interface InverseBindingCallback extends ChangeListener {
}
