/*
 * Abstract data-binding base that keeps a WebView and an ImageView in final fields, along with a
 * GuideExpandedFragment field; setting that field is left to the subclass's setViewModel.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView imageView;
    public GuideExpandedFragment viewModel;

    public ContentWebBinding(Object bindingComponent, View root, int localFieldCount, WebView webView,
                             ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable GuideExpandedFragment viewModel);
}
