/*
 * Holds a single name string, fixed at construction and not checked for null.
 */
package unnamed;

public final class NameHolder {
    public final String name;

    public NameHolder(String str) {
        this.name = str;
    }
}
