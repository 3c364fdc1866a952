/*
 * A final BaseViewModel subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultViewModel extends BaseViewModel {

}
