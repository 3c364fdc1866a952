package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** androidx DataBindingUtil under the names (readable and minified) the decompiled callers use; hands on to it. */
public class DataBindingUtil {
    protected DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        return androidx.databinding.DataBindingUtil.getBinding(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return androidx.databinding.DataBindingUtil.setContentView(activity, layoutId);
    }

    public static DataBindingComponent getDefaultComponent() {
        return androidx.databinding.DataBindingUtil.getDefaultComponent();
    }

    public static <T extends ViewDataBinding> T bindView(View root) {
        return bind(root);
    }

    public static <T extends ViewDataBinding> T c(View root) {
        return bind(root);
    }

    public static <T extends ViewDataBinding> T h(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T j(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }

    public static DataBindingComponent g() {
        return getDefaultComponent();
    }
}
