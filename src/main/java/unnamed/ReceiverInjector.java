/*
 * Static setters assign a MemoriesReceiver's appPreferences and memoriesUseCases fields, one
 * dependency per call.
 */
package unnamed;

public abstract class ReceiverInjector {
    public static void setPreferences(MemoriesReceiver instance, AppPreferences preferences) {
        instance.appPreferences = preferences;
    }
    public static void setTimeline(MemoriesReceiver instance, MemoriesUseCases timelineAccess) {
        instance.memoriesUseCases = timelineAccess;
    }
}
