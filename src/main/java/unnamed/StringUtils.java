package unnamed;

/** The app's own string helper. */
public class StringUtils {

    /** A person's name as shown in a sentence: trimmed, first letter upper case; null gives "". */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return trimmed;
        }
        return Character.toUpperCase(trimmed.charAt(0)) + trimmed.substring(1);
    }
}
