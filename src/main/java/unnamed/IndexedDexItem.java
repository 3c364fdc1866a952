/*
 * Gives a dex item an index that is set at most once, with -1 meaning unset; getIndex throws until
 * setIndex runs, and setIndex throws on a second call.
 */
package unnamed;

public abstract class IndexedDexItem extends ItemSection {
    public int index;

    public IndexedDexItem() {
        this.index = -1;
    }

    public final int getIndex() {
        int index = this.index;
        if (index >= 0) {
            return index;
        }
        throw new RuntimeException("index not yet set");
    }

    public final boolean hasIndex() {
        return this.index >= 0;
    }

    public final String getIndexHex() {
        // There is no unset check here, so an index of -1 prints as [ffffffff].
        return "[" + Integer.toHexString(this.index) + "]";
    }

    public final void setIndex(int index) {
        int i = this.index;
        if (i == -1) {
            this.index = index;
            return;
        }
        throw new RuntimeException("index already set");
    }
}
