package unnamed;

/** Reports the CMS module's errors to Crashlytics, each with its description. */
public class CmsErrorReporting implements ErrorCallback {
    @Override
    public void onError(String description, Throwable throwable) {
        CrashlyticsKt.recordThrowable(new Exception(description, throwable));
    }
}
