/*
 * Static helpers that assign the context, application-utilities and customer-support fields of a
 * ForceUpdateFragment from outside it, one field per method, overwriting any earlier value.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.ForceUpdateFragment;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

public abstract class BabyAppFieldSetters {
   public static void setContext(ForceUpdateFragment instance, Context fieldValue) {
      instance.context = fieldValue;
   }

   public static void setApplicationUtils(ForceUpdateFragment instance, ApplicationUtils fieldValue) {
      instance.applicationUtils = fieldValue;
   }

   public static void setStore(ForceUpdateFragment instance, CustomerSupportLauncher fieldValue) {
      instance.customerSupportUtils = fieldValue;
   }
}
