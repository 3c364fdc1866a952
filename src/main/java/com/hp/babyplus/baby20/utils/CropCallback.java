/*
 * Callback that reports a picked photo with its source, and changes in loading state.
 */
package com.hp.babyplus.baby20.utils;

import android.net.Uri;

public interface CropCallback {


    void onPhotoPicked(Uri uri, FragmentCropImageContainer.PhotoSource photoSource);

    void onLoadingStateChanged(boolean isLoading);
}
