/*
 * Wraps View content-capture and autofill calls for use across Android versions. Each nested class
 * makes one direct View call. The static methods at the bottom decide from Build.VERSION.SDK_INT
 * whether to make that call.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewCompatHelper {

    public abstract static class ContentCaptureImportanceHelper {
        public static void setImportantForContentCapture(View view, int img) {
            view.setImportantForContentCapture(img);
        }
    }

    public abstract static class AutofillIdHelper {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }

    public abstract static class ContentCaptureSessionHelper {
        public static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    /**
     * Below API 30 this does nothing.
     */
    public static void setContentCaptureImportance(View v, int img) {
        if (Build.VERSION.SDK_INT >= 30) {
            ContentCaptureImportanceHelper.setImportantForContentCapture(v, img);
        }
    }

    /**
     * Makes no version check; the View's autofill id is wrapped as returned.
     */
    public static AutofillIdHolder toAutofillIdCompat(View view) {
        return AutofillIdHolder.of(AutofillIdHelper.getAutofillId(view));
    }

    /**
     * Returns null below API 29 and when the view has no session; otherwise it wraps the session
     * together with the view.
     */
    public static androidx.core.view.contentcapture.ContentCaptureSessionCompat getContentCaptureSessionCompat(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = ContentCaptureSessionHelper.getContentCaptureSession(view);
            if (session == null) {
                return null;
            }
            return androidx.core.view.contentcapture.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
        }
        return null;
    }
}
