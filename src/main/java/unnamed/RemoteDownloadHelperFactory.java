/*
 * Builds RemoteDownloadHelper from eight providers. get pulls one value from each, casts it to the
 * parameter type at its position and calls newInstance. Each call constructs a new helper. Field
 * names do not always match what they supply: provider yields AppPreferences and workManager
 * yields ScreenNavigator.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.RemoteDownloadHelper;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.utils.FileTasks;

public final class RemoteDownloadHelperFactory implements Factory {
   public final Provider context;
   public final Provider rxEventing;
   public final Provider appDataManager;
   public final Provider applicationUtils;
   public final Provider provider;
   public final Provider workManager;
   public final Provider fileTasks;
   public final Provider navigator;

   @Override
   public RemoteDownloadHelper get() {
      // The casts follow newInstance's parameter order; a provider bound to the wrong type fails
      // here with ClassCastException.
      return newInstance((Context)this.context.get(), (RxEventing)this.rxEventing.get(), (BabyDataRepository)this.appDataManager.get(), (ApplicationUtils)this.applicationUtils.get(), (AppPreferences)this.provider.get(), (ScreenNavigator)this.workManager.get(), (FileTasks)this.fileTasks.get(), (DialogNavigator)this.navigator.get());
   }

   public RemoteDownloadHelperFactory(Provider context, Provider rxEventing, Provider appDataManager, Provider applicationUtils, Provider provider, Provider workManager, Provider fileTasks, Provider navigator) {
      this.context = context;
      this.rxEventing = rxEventing;
      this.appDataManager = appDataManager;
      this.applicationUtils = applicationUtils;
      this.provider = provider;
      this.workManager = workManager;
      this.fileTasks = fileTasks;
      this.navigator = navigator;
   }

   /**
    * Same as the constructor; the argument order must match the fields.
    */
   public static RemoteDownloadHelperFactory create(Provider context, Provider rxEventing, Provider appDataManager, Provider applicationUtils, Provider provider, Provider workManager, Provider fileTasks, Provider navigator) {
      return new RemoteDownloadHelperFactory(context, rxEventing, appDataManager, applicationUtils, provider, workManager, fileTasks, navigator);
   }

   /**
    * Constructs the helper directly from ready values without going through providers.
    */
   public static RemoteDownloadHelper newInstance(Context context, RxEventing rxEventing, BabyDataRepository appDataManager, ApplicationUtils applicationUtils, AppPreferences provider, ScreenNavigator workManager, FileTasks fileTasks, DialogNavigator navigator) {
      return new RemoteDownloadHelper(context, rxEventing, appDataManager, applicationUtils, provider, workManager, fileTasks, navigator);
   }
}
