package unnamed;

/**
 * One entry of the horizontal picker: its 1-based id across all sections, the value it shows, and
 * the title (and analytics title) of the section it belongs to.
 */
public final class PickerItem {
    private final int id;
    private final int value;
    private final int titleId;
    private final int analyticsTitleTagId;

    public PickerItem(int id, int value, int titleId, int analyticsTitleTagId) {
        this.id = id;
        this.value = value;
        this.titleId = titleId;
        this.analyticsTitleTagId = analyticsTitleTagId;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getAnalyticsTitleTagId() {
        return analyticsTitleTagId;
    }
}
