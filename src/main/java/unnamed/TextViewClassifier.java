/*
 * Holds an optional TextClassifier for a TextView. getTextClassifier returns the classifier set
 * explicitly; otherwise it asks the view's context for the system TextClassificationManager and
 * uses that manager's classifier.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewClassifier {
   public TextClassifier classifier;
   public TextView textView;

   public TextViewClassifier(TextView view) {
      Intrinsics.checkNotNull(view);
      this.textView = view;
   }

   public TextClassifier getTextClassifier() {
      TextClassifier current = this.classifier;
      TextClassifier result = current;
      if (current == null) {
         // The system lookup runs on every call and its result is not cached, so setting null
         // restores the system default.
         result = TextViewClassifier.SystemClassifierHelper.getSystemClassifier(this.textView);
      }

      return result;
   }

   public void setTextClassifier(TextClassifier classifier) {
      this.classifier = classifier;
   }

   public abstract static class SystemClassifierHelper {
      public static TextClassifier getSystemClassifier(TextView view) {
         TextClassificationManager manager = view.getContext().getSystemService(TextClassificationManager.class);
         TextClassifier result;
         if (manager != null) {
            result = manager.getTextClassifier();
         } else {
            // When the service is unavailable, NO_OP is returned instead of null.
            result = TextClassifier.NO_OP;
         }

         return result;
      }
   }
}
