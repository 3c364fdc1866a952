/*
 * Declares one call that builds display text from two strings.
 */
package unnamed;

public interface TextFormatter {

    CharSequence format(String str, String str2);
}
