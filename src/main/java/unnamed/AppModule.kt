/*
 * Factory functions that build app-wide objects from a Context. These are preferences wrappers,
 * the named private SharedPreferences file, file tasks bound to the application object, a monitor
 * group and a Gson instance. Each call creates a new instance except the SharedPreferences lookup.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.utils.FileTasks

public class AppModule {
    public fun provideAppPreference(context: Context): AppPreferences {
        return AppPreferences(context)
    }

    public fun provideMonitors(
        backendMonitor: EventHandler,
        databaseMonitor: DatabaseMonitor,
        roomDatabaseMonitor: EventingController,
        notificationMonitor: MedicationNotificationHandler,
        imageDownloadMonitor: ImageDownloadMonitor
    ): EventMonitorGroup {
        // The five monitors are passed on in the same order they are received.
        return EventMonitorGroup(
            backendMonitor,
            databaseMonitor,
            roomDatabaseMonitor,
            notificationMonitor,
            imageDownloadMonitor
        )
    }

    public fun provideSharedPreferences(context: Context): SharedPreferences {
        // Changing the name would leave previously stored values
        // in a file that is no longer read.
        return context.getSharedPreferences("BabyPlusAppSharedPrefs", Context.MODE_PRIVATE)
    }

    public fun provideFileTasks(context: Context): FileTasks {
        // The cast throws ClassCastException if the application context is not a BabyPlusApp.
        val app = context.applicationContext as BabyPlusApp
        return FileTasks(context, app)
    }

    public fun provideGson(): Gson {
        return Gson()
    }
}
