/*
 * Adds a mutable selected flag, false until set, to BlockNode subclasses.
 */
package unnamed;

public abstract class SelectableItem extends BlockNode {
    public boolean selected;

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
