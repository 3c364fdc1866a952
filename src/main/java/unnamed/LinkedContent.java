/*
 * Holds one linked entry as a plain mutable bean, where each getter and setter reads or replaces
 * its field directly, with no checks or conversion. The string fields start empty rather than null
 * and revision starts at zero, so a freshly built entry reads back without nulls until a setter is
 * passed one.
 */
package unnamed;

/**
 * A CMS entry linked from a card (a paragraph such as a legal disclaimer), kept in the card's
 * linked-content map under its lowercase key.
 */
public class LinkedContent {
    private String id = "";
    private String key = "";
    private String title = "";
    private String bodyText = "";
    private String locale = "";
    /**
     * createdAt and updatedAt stay raw strings; nothing here parses, compares or orders them.
     */
    private String createdAt = "";
    private String updatedAt = "";
    private int revision;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }
}
