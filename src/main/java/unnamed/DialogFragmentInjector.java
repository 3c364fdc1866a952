/*
 * Static helpers that each assign one collaborator directly into a public field of a
 * BaseDialogFragment. No argument is checked, so a null is stored as given.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.utils.ImageTasks;

public abstract class DialogFragmentInjector {

  public static void injectTracker(BaseDialogFragment dialogFragment, BabyPlusAnalyticsTracker analyticsTracker) {
    dialogFragment.tracker = analyticsTracker;
  }

  /**
   * Despite the method name, this sets the repository field.
   */
  public static void injectSession(BaseDialogFragment dialogFragment, BabyDataRepository babyDataRepository) {
    dialogFragment.repository = babyDataRepository;
  }

  public static void injectNavigator(BaseDialogFragment dialogFragment, DialogNavigator dialogNavigator) {
    dialogFragment.navigator = dialogNavigator;
  }

  /**
   * Despite the method name, this sets the imageLoader field.
   */
  public static void injectDeviceInfo(BaseDialogFragment dialogFragment, lf2 imageLoader) {
    dialogFragment.imageLoader = imageLoader;
  }

  public static void injectImageTasks(BaseDialogFragment dialogFragment, ImageTasks imageTasks) {
    dialogFragment.imageTasks = imageTasks;
  }
}
