/*
 * Glide request listener that shows a loaded bitmap and falls back to a server copy when a load
 * fails. On success it hides the placeholder, sets and shows the image, and reports 3 to the
 * IndexListener. On failure it reports 4 when no user is signed in, the image view is absent or
 * the network is down. Otherwise it reports 2 and schedules startServerLoad on the RxJava io
 * scheduler. That method builds an S3 object key from the file name and the user's object id and
 * starts a second Glide load into a ServerImageLoadListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;
import com.parse.ParseUser;
import com.philips.synccomponent.S3SyncHelper;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDownloadListener implements RequestListener {

    public final ImageView imageView;
    public final ImageView placeholderView;
    public final String fileName;
    public final IndexListener listener;

    @Inject
    public S3SyncHelper s3SyncHelper;

    /**
     * Throws Kotlin's uninitialized-property exception when injection left the field null, so the
     * final return null is not reached.
     */
    public final S3SyncHelper getS3SyncHelper() {
        if (s3SyncHelper != null) {
            return s3SyncHelper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("s3SyncHelper");
        }
        return null;
    }

    @Inject
    public ApplicationUtils applicationUtils;

    /**
     * Only fileName is null-checked. The views and listener may be null, and each use below guards
     * for that.
     */
    public ImageDownloadListener(@Nullable ImageView imageView, @Nullable ImageView placeholderView, @NonNull String fileName, @Nullable IndexListener listener) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.fileName = fileName;
        this.listener = listener;

        // Injection runs inside the constructor, so the helper fields are filled before Glide can
        // call back.
        BabyPlusApp.getInstance2().getAppComponent().inject(this);
    }

    /**
     * Returning true tells Glide this listener has handled the resource, so the target does not
     * also receive it.
     */
    public boolean showBitmap(@NonNull Bitmap resource, Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
        ImageView placeholderView = this.placeholderView;
        if (placeholderView != null) {
            // GONE, so the placeholder also stops taking layout space.
            placeholderView.setVisibility(View.GONE);
        }
        ImageView localImageView = this.imageView;
        if (localImageView != null) {
            localImageView.setImageBitmap(resource);
        }
        localImageView = this.imageView;
        if (localImageView != null) {
            localImageView.setVisibility(View.VISIBLE);
        }
        IndexListener listener = this.listener;
        if (listener != null) {
            listener.onIndexChanged(3);
        }
        return true;
    }

    /**
     * Every branch returns false, so Glide still passes the failure on to its target.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        Context context;
        // Without a signed-in user there is no object id for the server key, so only code 4 is
        // reported.
        if (ParseUser.getCurrentUser() != null) {
            ImageView imageView = this.imageView;
            Context context1 = imageView != null ? imageView.getContext() : null;
            // A known context that reports no network ends the attempt early with code 4.
            if (context1 != null && !ContextExtensionsKt.isNetworkAvailable(context1, false)) {
                IndexListener listener = this.listener;
                if (listener != null) {
                    listener.onIndexChanged(4);
                }
                return false;
            }
            ImageView imageView2 = this.imageView;
            // A null context is treated as online here, so the server fetch is still tried.
            if (imageView2 != null && ((context = imageView2.getContext()) == null || ContextExtensionsKt.isNetworkAvailable(context, false))) {
                IndexListener listener = this.listener;
                if (listener != null) {
                    listener.onIndexChanged(2);
                }
                ImageDownloadListener downloader = this;
                // The server fetch runs on the io scheduler rather than on the thread delivering
                // this callback.
                Schedulers.io().scheduleDirect(() -> startServerLoad(downloader));
                return false;
            }
            IndexListener listener = this.listener;
            if (listener != null) {
                listener.onIndexChanged(4);
            }
            return false;
        }
        // Reached only when no user is signed in.
        IndexListener listener = this.listener;
        if (listener != null) {
            listener.onIndexChanged(4);
        }
        return false;
    }

    /**
     * Static so the scheduled lambda can call it with the captured listener. The current user is
     * read again when the task runs.
     */
    public static void startServerLoad(ImageDownloadListener imageDownloadListener) {
        Intrinsics.checkNotNullParameter(imageDownloadListener, "this$0");
        BabyPlusLogger.debug("ImageDownload", "trying to load from server " + imageDownloadListener.fileName);
        String fileName = imageDownloadListener.fileName;
        String objectId = ParseUser.getCurrentUser().getObjectId();
        Intrinsics.checkNotNullExpressionValue(objectId, "getObjectId(...)");
        String objectKey = S3KeyUtil.buildObjectKey(fileName, objectId, imageDownloadListener.getS3SyncHelper());
        // Glide.with receives the image view, tying this load to that view's lifecycle. Results go
        // to a ServerImageLoadListener with the same views, file name and listener.
        com.bumptech.glide.Glide.with(imageDownloadListener.imageView).asBitmap().load(objectKey).into(new ServerImageLoadListener(imageDownloadListener.imageView, imageDownloadListener.placeholderView, imageDownloadListener.fileName, imageDownloadListener.listener));
    }

    /**
     * Casts to Bitmap, so requests must be built with asBitmap. Any other resource type throws
     * ClassCastException.
     */
    @Override
    public boolean onResourceReady(Object resource, Object p1, Target target, DataSource dataSource, boolean isFirstResource) {
        return showBitmap((Bitmap) resource, p1, target, dataSource, isFirstResource);
    }
}
