/*
 * Pairs a View with a map of named values and a list of transitions; equality, hashing and
 * toString use only the view and the values map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
   public View view;
   public final Map<String, Object> values = new HashMap<String, Object>();
   public final ArrayList transitions = new ArrayList();

   public TransitionValues(View view) {
      this.view = view;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof TransitionValues) {
         TransitionValues that = (TransitionValues) other;
         // Views compare by identity, while the maps compare by content.
         return this.view == that.view && values.equals(that.values);
      }
      return false;
   }

   @Override
   public int hashCode() {
      // A null view makes this throw NullPointerException, and toString with it.
      return 31 * view.hashCode() + values.hashCode();
   }

   @Override
   public String toString() {
      String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
      returnValue += "    view = " + view + "\n";
      returnValue += "    values:";
      for (String s : values.keySet()) {
         returnValue += "    " + s + ": " + values.get(s) + "\n";
      }
      return returnValue;
   }
}
