/*
 * Declares save, cancel and details actions on top of Lifecycle; the nested helper forwards
 * registration to Lifecycle.DefaultImpls.start and unregistration to stop.
 */
package unnamed;

import com.hp.babyplus.baby20.Lifecycle;

public interface VaccineFragmentActions extends Lifecycle {


    void onSave();

    void onCancel();

    void showDetails();

    // Default implementations inherited from Lifecycle
    abstract class ActionsHelper {

        public static void registerActions(VaccineFragmentActions actions) {
            Lifecycle.DefaultImpls.start(actions);
        }


        public static void unregisterActions(VaccineFragmentActions actions) {
            Lifecycle.DefaultImpls.stop(actions);
        }
    }
}
