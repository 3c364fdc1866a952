package unnamed;

/** The device facts DPAnalytics keeps as state variables. */
public interface DeviceInfo {
    String getLanguage();

    String getCountry();

    String getOsVersion();

    int getScreenWidth();

    int getScreenHeight();

    String getTimeZone();

    String getDeviceModel();

    String getManufacturer();

    String getAppVersion();

    String getDeviceId();
}
