package unnamed;

/** The row picked on the delete-data screen: which app's data, its shown name and its list position. */
public final class AppModel {
    private final String appAbbreviation;
    private final String appName;
    private final int position;

    public AppModel(String appAbbreviation, String appName, int position) {
        this.appAbbreviation = appAbbreviation;
        this.appName = appName;
        this.position = position;
    }

    public String getAppAbbreviation() {
        return appAbbreviation;
    }

    public String getAppName() {
        return appName;
    }

    public int getPosition() {
        return position;
    }
}
