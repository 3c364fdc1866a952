/*
 * Static helper that starts a platform ContentInfo builder from clip data and a source value.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ClipContentInfo {

    public static ContentInfo.Builder newBuilder(ClipData clip,int source){
        return new ContentInfo.Builder(clip,source);
    }
}
