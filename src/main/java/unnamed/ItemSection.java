/*
 * Abstract dex file section whose subclasses supply alignment, item type and the writing steps;
 * toHumanName returns the item type's readable name.
 */
package unnamed;

import com.android.dx.dex.file.ItemType;

public abstract class ItemSection  {
    public abstract int getAlignment();
    public abstract void writeTo(com.android.dx.dex.file.DexFile out);
    public abstract void writeContents(com.android.dx.dex.file.DexFile out, Assembler lineup);
    public abstract ItemType getItemType();
    public final String toHumanName() {
        return getItemType().toHuman();
    }
}
