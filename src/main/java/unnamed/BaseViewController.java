/*
 * Empty abstract base that only inherits what BaseSessionHolder declares and adds nothing.
 */
package unnamed;

public abstract class BaseViewController extends BaseSessionHolder {
}
