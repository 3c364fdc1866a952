package unnamed;

/** The name the decompiled bindings give the data-binding InverseBindingListener (onChange). */
public interface ChangeListener extends androidx.databinding.InverseBindingListener {
}
