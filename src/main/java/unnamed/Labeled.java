/*
 * Contract for items that expose a display title and an enabled flag.
 */
package unnamed;

public interface Labeled {

    String getTitle();

    boolean isEnabled();
}
