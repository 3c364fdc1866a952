/*
 * Opens a read-only AssetFileDescriptor for a content Uri through a ContentResolver, and closes it
 * again when asked. The resolver and Uri go to ContentUriLoader, which supplies both to openData.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A class for loading {@link android.content.res.AssetFileDescriptor}s from
 * {@link android.net.Uri}s.
 */
public final class AssetFileDescriptorLoader extends ContentUriLoader {

  public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public Class getDataClass() {
    return AssetFileDescriptor.class;
  }

  @Override
  public void closeData(Object data) throws IOException {
    // The cast means any object that is not an AssetFileDescriptor throws ClassCastException here.
    closeDescriptor((AssetFileDescriptor) data);
  }

  public void closeDescriptor(AssetFileDescriptor descriptor) throws IOException {
    descriptor.close();
  }

  @Override
  public AssetFileDescriptor openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(uri, "r");
    // openAssetFileDescriptor can return null, and this turns that into a FileNotFoundException
    // that names the Uri, so callers face a single failure type.
    if (assetFd == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return assetFd;
  }
}
