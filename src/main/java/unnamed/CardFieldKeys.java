package unnamed;

/**
 * Names the CMS content uses: entry fields and attributes read by the parsers, the personalisation
 * values, and the topics the guide screens single out.
 */
public final class CardFieldKeys {
    public static final String sys = "sys";
    public static final String id = "id";
    public static final String count = "Count";
    public static final String preview = "Preview";
    public static final String linkedContent = "LinkedContent";
    public static final String linkedEntries = "LinkedEntries";
    /** The key of linked content taken from the LinkedContent field itself (lowercased name). */
    public static final String defaultKey = "linkedcontent";
    /** Linked content whose text becomes an article's subheading. */
    public static final String linkedContentKey = defaultKey;
    public static final String primaryGuideTopic = "Guides";
    public static final String secondaryGuideTopic = "Premium Guides";

    private static final String SELECTED_KEY = "Breastfeeding";

    private CardFieldKeys() {
    }

    public static String mediaField() {
        return "Media";
    }

    public static String genderBoy() {
        return "Boy";
    }

    public static String genderGirl() {
        return "Girl";
    }

    public static String twins() {
        return "Twins";
    }

    public static String videoTopicName() {
        return "Video";
    }

    /** The topic of the breastfeeding guides. */
    public static String getTopicKey() {
        return SELECTED_KEY;
    }

    /** The topic whose guides list shows its header. */
    public static String getSelectedKey() {
        return SELECTED_KEY;
    }

    /** The CMS state observed to clear the content store. */
    public static String stateKey() {
        return "CMSClearState";
    }
}
