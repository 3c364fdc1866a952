/*
 * Marker interface that adds no members of its own beyond those of BaseContract.
 */
package unnamed;

public interface BindingContract extends BaseContract {
}
