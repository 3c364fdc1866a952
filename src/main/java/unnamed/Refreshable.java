/*
 * A view that can be asked to reload its contents.
 */
package unnamed;

public interface Refreshable extends BaseView {
    void refresh();
}
