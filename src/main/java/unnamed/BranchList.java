package unnamed;

/**
 * List of blocks addressed by label.
 */
public final class BranchList extends LabeledItemList {

    /** cached result of {@link #getCount()}, or -1 when not yet computed */
    public int cachedCount;

    /**
     * Construct an instance
     *
     * @param size the initial size of the list
     */
    public BranchList(int size) {
        super(size);

        // -1 means the count has not been computed yet. Any computed value is at least 0, so it
        // can never be mistaken for the sentinel.
        this.cachedCount = -1;
    }

    /**
     * Accept a visitor, visiting all contained instructions.
     *
     * @param visitor {@code non-null;} the visitor
     */
    public void acceptVisitor(Node.NodeVisitor visitor) {
        // Visits each block's instructions in list order.
        int sz = size();

        for (int i = 0; i < sz; i++) {
            getItem(i).getInsns().forEach(visitor);
        }
    }

    /**
     * Gets the item at the given index.
     *
     * @param n index {@code >= 0, < size();} which item
     * @return the indicated item
     */
    public Block getItem(int n) {
        return (Block) getItemAt(n);
    }

    /**
     * Count the total instruction number in this list.
     */
    public int countAllItems() {
        int acc = 0;
        int sz = size();

        for (int i = 0; i < sz; i++) {
            // Null slots are skipped, so a partly filled list can still be counted.
            Block one = (Block) getItemOrNull(i);
            if (one != null) {
                acc += one.getInsns().size();
            }
        }
        return acc;
    }

    /**
     * Gets the largest next index among the results and sources of all contained
     * instructions. The value is computed once and cached.
     *
     * @return the largest next index
     */
    public int getCount() {
        // setBlock resets the cache to -1, so the next call recomputes it.
        if (cachedCount == -1) {
            MaxIndexVisitor visitor = new MaxIndexVisitor();

            acceptVisitor(visitor);
            cachedCount = visitor.getMaxIndex();
        }

        return cachedCount;
    }

    /**
     * Gets the item with the given label.
     *
     * @param label block label
     * @return the item with that label
     * @throws IllegalArgumentException if there is no item with the given label
     */
    public Block getItemByLabel(int label) {
        int idx = indexOfLabel(label);
        if (idx < 0) {
            // The label is shown in hex in the message.
            throw new IllegalArgumentException("no such label: " + HexFormatter.toHex(label));
        } else {
            return getItem(idx);
        }
    }

    /**
     * Gets the item that follows the given one: its only successor, else its primary
     * successor, else its first successor.
     *
     * @param current the item whose successor is wanted
     * @return the following item, or {@code null} if there is none
     */
    public Block getNextItem(Block current) {
        // A single successor wins even if a primary is set. A primary of -1 means there is none,
        // and the first successor is used. An unknown label throws IllegalArgumentException.
        int primarySuccessorLabel = current.getPrimarySuccessor();
        IntList successors = current.getSuccessors();
        int size = successors.size();

        if (size == 0) {
            return null;
        }

        if (size == 1) {
            return getItemByLabel(successors.get(0));
        }

        if (primarySuccessorLabel != -1) {
            return getItemByLabel(primarySuccessorLabel);
        }

        return getItemByLabel(successors.get(0));
    }

    public void setBlock(int n, Block item) {
        super.setItem(n, item);
        cachedCount = -1;
    }

    /**
     * Visitor that finds the largest next index of the results and sources of the
     * visited instructions.
     */
    public static class MaxIndexVisitor implements Node.NodeVisitor {

        /**
         * Starts at 0, so the result is never negative, even when there are no operands.
         */
        public int maxIndex = 0;

        @Override
        public void visitSimpleInsn(SimpleInsn n) {
            visitNode(n);
        }

        @Override
        public void visitBranchInstruction(BranchInstruction n) {
            visitNode(n);
        }

        @Override
        public void visitCatchHandlerInsn(CatchHandlerInsn n) { visitNode(n); }

        @Override
        public void visitCatchBranchInsn(CatchBranchInsn insn) {
            visitNode(insn);
        }

        /**
         * Returns the largest next index found
         *
         * @return the largest next index
         */
        public int getMaxIndex() {
            return maxIndex;
        }

        /**
         * Invokes {@code updateMaxIndex()} on the result of the instruction and all its sources.
         */
        public final void visitNode(Node n) {
            // An instruction may have no result. Its sources are always checked.
            Operand label = n.getResult();
            if (label != null) {
                updateMaxIndex(label);
            }

            ArgumentList successors = n.getSources();
            int sz = successors.size();

            for (int i = 0; i < sz; i++) {
                updateMaxIndex(successors.getOperand(i));
            }
        }

        /**
         * Updates the maximum if the operand's next index is larger than the current maximum.
         *
         * @param target the operand to check
         */
        public final void updateMaxIndex(Operand target) {
            int i = target.getNextIndex();
            // Strictly greater, so equal indexes leave the maximum unchanged.
            if (i > maxIndex) {
                maxIndex = i;
            }
        }
    }
}
