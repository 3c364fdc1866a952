package unnamed;

/** The texts of a button container (fragment_multibutton_container): a title and a subtitle. */
public final class SessionItem {
    private final String title;
    private final String subtitle;

    public SessionItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /** The default-argument form: mask bit 2 leaves the subtitle empty. */
    public SessionItem(String title, String subtitle, int mask, Object marker) {
        this(title, (mask & 2) != 0 ? "" : subtitle);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
