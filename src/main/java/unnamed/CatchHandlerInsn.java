package unnamed;

/**
 * Instruction that carries a list of caught exception types.
 */
public final class CatchHandlerInsn extends Node {
    /** {@code non-null;} list of caught exception types */
    public final ItemTypeSource catches;

    /**
     * Constructs an instance.
     *
     * @param original instruction whose branchingness must be 6
     * @param sourcePosition source position
     * @param sources instruction sources
     * @param catches {@code non-null;} list of caught exception types
     */
    public CatchHandlerInsn(Insn original, Position sourcePosition,
                            ArgumentList sources, ItemTypeSource catches) {
        super(original, sourcePosition, null, sources);

        // These checks run only after the base constructor, so an invalid original still reaches
        // super before it is rejected.
        if (original.getBranchingness() != 6) {
            throw new IllegalArgumentException("bogus branchingness");
        }

        // Explicit check so a missing list fails at construction, not later in getCatches or
        // toHumanString.
        if (catches == null) {
            throw new NullPointerException("catches == null");
        }

        this.catches = catches;
    }

    /**
     * Dispatches this instance to the given visitor.
     *
     * @param visitor the visitor to call
     */
    @Override
    public void visit(Node.NodeVisitor visitor) {
        visitor.visitCatchHandler(this);
    }

    /**
     * Gets the list of caught exception types.
     *
     * @return {@code non-null;} the list of caught exception types
     */
    @Override
    public ItemTypeSource getCatches() {
        return catches;
    }

    /**
     * Returns the human-readable form of the caught exception types.
     */
    @Override
    public String toHumanString() {
        return describeCatches(catches);
    }

    /**
     * Helper to describe the list of caught exception types for human
     * consumption.
     *
     * @param catches the list of types
     * @return the human form
     */
    public static String describeCatches(ItemTypeSource catches) {
        // 100 is only an initial capacity; longer descriptions grow the buffer.
        StringBuffer result = new StringBuffer(100);

        result.append("catch");

        int sz = catches.size();

        // Two types A and B give "catch A B". An empty list gives just "catch".
        for (int i = 0; i < sz; i++) {
            result.append(" ");
            result.append(catches.getType(i).toHuman());
        }

        return result.toString();
    }
}
