/*
 * Holds one StateStore, created along with the holder and returned by getStore.
 */
package unnamed;

public final class StoreHolder {
    public final StateStore store = new StateStore();

    public final StateStore getStore() {
        return this.store;
    }
}
