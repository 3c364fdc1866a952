/*
 * Loads images into ImageViews with Glide from URLs, URIs, byte arrays and stored files. Most
 * entry points check their input first: when it is null or blank they report code 4 to an optional
 * IndexListener, and otherwise they show the view and start the request. The file-based paths all
 * end in loadLocalFile, which resolves the name through imageTasks and may switch to a fallback
 * path. Each static WithDefaults method takes a bit mask naming which trailing arguments to
 * replace with defaults, then calls the matching instance method.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.hp.babyplus.utils.ImageTasks;

import java.io.File;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

   /**
    * Holds loadImageUrl, which needs only a Context and not an ImageLoader instance.
    */
   public static final Companion Companion = new Companion(null);
   public final ImageTasks imageTasks;

   public ImageLoader(ImageTasks imageTasks) {
      Intrinsics.checkNotNullParameter(imageTasks, "imageTasks");
      this.imageTasks = imageTasks;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {}

      public final void loadImageUrl(Context context, ImageView imageView, String imageURL,
            int defaultImage) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         Intrinsics.checkNotNullParameter(imageURL, "imageURL");
         // The view is shown before the request starts.
         imageView.setVisibility(View.VISIBLE);
         // centerCrop fills the view and crops any overflow. defaultImage shows until the load
         // finishes, and skipMemoryCache(false) keeps Glide's memory cache in use.
         com.bumptech.glide.Glide.with(context).load(imageURL).centerCrop().placeholder(defaultImage).skipMemoryCache(false).into(imageView);
      }
   }

   // The bits of i select which trailing arguments take their default values.
   public static void loadUriWithDefaults(ImageLoader imageLoader, ImageView imageView, Uri uri,
         int defaultImage, IndexListener failedListener, int i, Object object) {
      // Bit 4 swaps in PlaceholderProvider's default image and bit 8 drops the listener; a mask of
      // 12 does both.
      if ((i & 4) != 0) {
         defaultImage = PlaceholderProvider.getDefaultImage();
      }
      if ((i & 8) != 0) {
         failedListener = null;
      }
      imageLoader.loadUri(imageView, uri, defaultImage, failedListener);
   }

   public static void loadFileWithDefaults(ImageLoader imageLoader, ImageView imageView,
         ImageView placeholder, String imageFileName, int defaultImage, IndexListener failedListener,
         int i, Object object) {
      // Here the bits differ: 2 clears placeholder, 8 sets the default image and 16 drops the
      // listener. For example, mask 24 keeps the placeholder view but uses the default image and
      // no listener.
      if ((i & 2) != 0) {
         placeholder = null;
      }
      if ((i & 8) != 0) {
         defaultImage = PlaceholderProvider.getDefaultImage();
      }
      if ((i & 16) != 0) {
         failedListener = null;
      }
      imageLoader.loadFile(imageView, placeholder, imageFileName, defaultImage, failedListener);
   }

   public static void loadUrlWithDefaults(ImageLoader imageLoader, ImageView imageView,
         String imageURL, int defaultImage, IndexListener failedListener, int i, Object object) {
      if ((i & 4) != 0) {
         defaultImage = PlaceholderProvider.getDefaultImage();
      }
      if ((i & 8) != 0) {
         failedListener = null;
      }
      imageLoader.loadUrl(imageView, imageURL, defaultImage, failedListener);
   }

   public static void loadBytesWithDefaults(ImageLoader imageLoader, ImageView imageView,
         byte[] bytes, IndexListener failedListener, int i, Object object) {
      // Only bit 4 is checked, and it clears the listener.
      if ((i & 4) != 0) {
         failedListener = null;
      }
      imageLoader.loadBytes(imageView, bytes, failedListener);
   }

   public static void loadFileWithFallbackWithDefaults(ImageLoader imageLoader,
         ImageView imageView, String imageFileName, String imageFallbackPath, int defaultImage,
         ImageView placeholder, IndexListener failedListener, int i, Object object) {
      // Bits 8, 16 and 32 reset defaultImage, placeholder and failedListener, in that order.
      if ((i & 8) != 0) {
         defaultImage = PlaceholderProvider.getDefaultImage();
      }
      if ((i & 16) != 0) {
         placeholder = null;
      }
      if ((i & 32) != 0) {
         failedListener = null;
      }
      imageLoader.loadFileWithFallback(imageView, imageFileName, imageFallbackPath, defaultImage,
            placeholder, failedListener);
   }

   public static void loadLocalFileWithDefaults(ImageLoader imageLoader, ImageView imageView,
         ImageView placeholder, String imageFileName, IndexListener failedListener,
         String imageFallbackPath, int defaultImage, int i, Object object) {
      // Bit 2 clears placeholder, 16 clears imageFallbackPath and 32 resets defaultImage.
      // imageFileName and failedListener are always passed through unchanged.
      if ((i & 2) != 0) {
         placeholder = null;
      }
      if ((i & 16) != 0) {
         imageFallbackPath = null;
      }
      if ((i & 32) != 0) {
         defaultImage = PlaceholderProvider.getDefaultImage();
      }
      imageLoader.loadLocalFile(imageView, placeholder, imageFileName, failedListener,
            imageFallbackPath, defaultImage);
   }


   /**
    * The name is resolved through imageTasks.getImageFile. There is no placeholder or failure
    * callback.
    */
   public final void loadPhoto(Context context, ImageView imageView, String photoName) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(photoName, "photoName");
      imageView.setVisibility(View.VISIBLE);
      com.bumptech.glide.Glide.with(context).load(imageTasks.getImageFile(photoName)).into(imageView);
   }


   public final void loadUri(ImageView imageView, Uri uri, int defaultImage,
         IndexListener failedListener) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      // A null uri only reports code 4 and leaves the view's visibility untouched.
      if (uri == null) {
         if (failedListener != null) {
            failedListener.onIndexChanged(4);
         }
      } else {
         imageView.setVisibility(View.VISIBLE);
         com.bumptech.glide.Glide.with(imageView).asBitmap().load(uri).placeholder(defaultImage).into(imageView);
      }
   }


   public final void loadFile(ImageView imageView, ImageView placeholder, String fileName,
         int defaultImage, IndexListener failedListener) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // A blank name such as "  " reports code 4 instead of loading.
      if (StringsKt.isBlank(fileName)) {
         if (failedListener != null) {
            failedListener.onIndexChanged(4);
         }
      } else {
         imageView.setVisibility(View.VISIBLE);
         // When a separate placeholder view is given, it is shown with defaultImage before the
         // file load starts.
         setPlaceholder(placeholder, defaultImage);
         // Mask 16 sets imageFallbackPath to null, so the name is always resolved through
         // imageTasks.
         loadLocalFileWithDefaults(this, imageView, placeholder, fileName, failedListener, null,
               defaultImage, 16, null);
      }
   }


   public final void loadUrl(ImageView imageView, String imageURL, int defaultImage,
         IndexListener failedListener) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      // The URL string is passed on as a file name. Mask 18 is 16 plus 2, which clears both the
      // fallback path and the placeholder view, so loadLocalFile resolves the string through
      // imageTasks and uses Glide's own placeholder.
      if (imageURL != null && !StringsKt.isBlank(imageURL)) {
         loadLocalFileWithDefaults(this, imageView, null, imageURL, failedListener, null, defaultImage, 18, null);
      } else if (failedListener != null) {
         failedListener.onIndexChanged(4);
      }
   }


   public final void loadBytes(ImageView imageView, byte[] bytes, IndexListener failedListener) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      if (bytes == null) {
         if (failedListener != null) {
            failedListener.onIndexChanged(4);
         }
      } else {
         imageView.setVisibility(View.VISIBLE);
         // dontAnimate skips Glide's transition when the decoded bytes are shown.
         com.bumptech.glide.Glide.with(imageView).load(bytes).dontAnimate().into(imageView);
      }
   }


   public final void loadFileWithFallback(ImageView imageView, String fileName,
         String imageFallbackPath, int defaultImage, ImageView placeholder, IndexListener failedListener) {
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // Loading goes ahead if either the name or the fallback path is non-blank. Only when both
      // are blank is code 4 reported.
      if (StringsKt.isBlank(fileName) && (imageFallbackPath == null || StringsKt.isBlank(imageFallbackPath))) {
         if (failedListener != null) {
            failedListener.onIndexChanged(4);
         }
      } else {
         imageView.setVisibility(View.VISIBLE);
         setPlaceholder(placeholder, defaultImage);
         // Mask 0 passes every argument through as given.
         loadLocalFileWithDefaults(this, imageView, placeholder, fileName, failedListener, imageFallbackPath, defaultImage, 0, null);
      }
   }


   public final void loadLocalFile(ImageView imageView, ImageView placeholder, String fileName,
         IndexListener failedListener, String imageFallbackPath, int defaultImage) {
      // An existing file at imageFallbackPath takes priority over the file resolved here. A
      // fallback path that does not exist leaves the resolved file in place.
      File file = this.imageTasks.getImageFile(fileName);
      if (imageFallbackPath != null) {
         File fallbackFile = new File(imageFallbackPath);
         if (fallbackFile.exists()) {
            file = fallbackFile;
         }
      }
      imageView.setVisibility(View.VISIBLE);
      // Without a placeholder view, Glide shows defaultImage itself. With one, the callers have
      // already filled that view, so Glide gets no placeholder. Both branches attach an
      // ImageDownloadListener for the result.
      if (placeholder == null) {
         com.bumptech.glide.Glide.with(imageView).asBitmap().load(file).placeholder(defaultImage).listener(new ImageDownloadListener(imageView, placeholder, fileName, failedListener)).into(imageView);
      } else {
         com.bumptech.glide.Glide.with(imageView).asBitmap().load(file).listener(new ImageDownloadListener(imageView, placeholder, fileName, failedListener)).into(imageView);
      }
   }

   public final void setPlaceholder(ImageView imageView, int placeholder) {
      // 0 is View.VISIBLE, so the placeholder view is shown before its image is set; a null view
      // is ignored by both steps.
      setViewVisibility(0, imageView);
      if (imageView != null) {
         imageView.setImageResource(placeholder);
      }
   }

   public final void setViewVisibility(int visibility, ImageView imageView) {
      if (imageView != null) {
         imageView.setVisibility(visibility);
      }
   }
}
