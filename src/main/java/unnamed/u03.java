package unnamed;

import androidx.databinding.InverseBindingListener;

/** Minified name of InverseBindingListener as the bindings implement it (b = onChange). */
public abstract class u03 implements InverseBindingListener {
    public abstract void b();

    @Override
    public void onChange() {
        b();
    }
}
