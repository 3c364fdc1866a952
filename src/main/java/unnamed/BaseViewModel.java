/*
 * Abstract subclass of ViewModel2 that declares no members and inherits all behavior.
 */
package unnamed;

public abstract class BaseViewModel extends ViewModel2 {
}
