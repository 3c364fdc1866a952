/*
 * Declares an abstract subclass of kotlin.a with no members of its own.
 */
package unnamed;

public abstract class BaseEmptyAdapter extends kotlin.a {
}
