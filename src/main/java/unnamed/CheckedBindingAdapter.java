package unnamed;

/** The name a decompiled binding gives the data-binding CompoundButtonBindingAdapter. */
public class CheckedBindingAdapter extends androidx.databinding.adapters.CompoundButtonBindingAdapter {
}
