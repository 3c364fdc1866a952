/*
 * A Glide target for a bitmap load. On success it hides the placeholder view, shows the bitmap in
 * the image view and reports 3 to the listener. On failure it only reports 4. Each view and the
 * listener may be null, and a null one is skipped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives an image loaded from the server after the local copy failed (ImageDownloadListener):
 * shows it in place of the placeholder and reports 3, or reports 4 when the server load fails too.
 */
public final class ServerImageLoadListener extends CustomTarget<Bitmap> {
    public final ImageView imageView;
    public final ImageView placeholderView;
    public final String fileName;
    public final IndexListener listener;

    public ServerImageLoadListener(ImageView imageView, ImageView placeholderView, String fileName, IndexListener listener) {
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (placeholderView != null) {
            // GONE rather than INVISIBLE, so the placeholder also gives up its layout space to the
            // image.
            placeholderView.setVisibility(android.view.View.GONE);
        }
        if (imageView != null) {
            // The bitmap is set before the view is made visible, so the view never shows empty.
            imageView.setImageBitmap(resource);
            imageView.setVisibility(android.view.View.VISIBLE);
        }
        if (listener != null) {
            listener.onIndexChanged(3);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (listener != null) {
            listener.onIndexChanged(4);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
