package unnamed;

/** The name the decompiled bindings give the data-binding CompoundButtonBindingAdapter. */
public class CheckBoxAdapters extends androidx.databinding.adapters.CompoundButtonBindingAdapter {
}
