/*
 * Indexes three entries per branch item by the item's label: a left entry from its first node's
 * bounds, and right and center entries from its layout source's layout. Arrays are sized to the
 * branch item count, so every label must lie between 0 and that count minus one.
 */
package unnamed;

public final class LabelIndexedTable {
    public final LabelEntry[] leftTable;
    public final LabelEntry[] rightTable;
    public final LabelEntry[] centerTable;

    public LabelIndexedTable(TableBuilder tableBuilder) {
        int size = tableBuilder.getBranches().getItemCount();
        this.leftTable = new LabelEntry[size];
        this.rightTable = new LabelEntry[size];
        this.centerTable = new LabelEntry[size];
        build(tableBuilder);
    }

    public LabelEntry getCenter(BranchItem branchItem) {
        return this.centerTable[branchItem.getLabel()];
    }

    public LabelEntry getRight(BranchItem branchItem) {
        return this.rightTable[branchItem.getLabel()];
    }

    public LabelEntry getLeft(int label) {
        return this.leftTable[label];
    }

    public LabelEntry getLeft(BranchItem branchItem) {
        return this.leftTable[branchItem.getLabel()];
    }

    /**
     * Each item needs at least one node for get(0); labels no item uses keep null entries, and a
     * repeated label overwrites the earlier item's entries.
     */
    public final void build(TableBuilder tableBuilder) {
        BranchList branchList = tableBuilder.getBranches();
        int size = branchList.size();
        for (int i = 0; i < size; i++) {
            BranchItem branchItem = branchList.getItem(i);
            int label = branchItem.getLabel();
            Node node = branchItem.getNodes().get(0);
            this.leftTable[label] = new LabelEntry(node.getBounds());
            Layout layout = branchItem.getLayoutSource().getLayout();
            this.rightTable[label] = new LabelEntry(layout);
            // Right and center entries are separate LabelEntry objects built from the same layout.
            this.centerTable[label] = new LabelEntry(layout);
        }
    }
}
