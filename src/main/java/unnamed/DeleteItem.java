package unnamed;

/**
 * A row of the delete-data list: its name, description, icon (a drawable id, 0 for headers), the
 * app abbreviation it deletes ("pplus", "bplus", "deleteAllApps", "accountDelete"; "" for headers)
 * and its priority (headers 0, items 1).
 */
public final class DeleteItem {
    private final String name;
    private final String description;
    private final int icon;
    private final String appAbbreviation;
    private final int priority;

    public DeleteItem(String name, String description, int icon, String appAbbreviation, int priority) {
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.appAbbreviation = appAbbreviation;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public String getAppAbbreviation() {
        return appAbbreviation;
    }

    public int getPriority() {
        return priority;
    }
}
