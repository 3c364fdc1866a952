/*
 * Represents an instruction that holds a constant and the list of exception types it catches. The
 * constructor rejects an opcode whose branchingness is not 6 and a null catch list, so every
 * instance has both; toHumanString prints the constant followed by the catches.
 */
package unnamed;

public final class CatchBranchInsn extends ConstInsn {
    public final ItemTypeSource catches;

    public CatchBranchInsn(Opcode opcode, SourceLocation sourceLocation, ArgumentList argumentList, ItemTypeSource catches, BaseNode baseNode) {
        super(opcode, sourceLocation, null, argumentList, baseNode);
        if (opcode.getBranchingness() != 6) {
            throw new IllegalArgumentException("bogus branchingness");
        }
        if (catches == null) {
            throw new NullPointerException("catches == null");
        }
        this.catches = catches;
    }

    @Override
    public void accept(Node.NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public ItemTypeSource getCatches() {
        return this.catches;
    }

    /**
     * Gives the constant's human form, or its quoted form when it is a ReferenceConstant, then a
     * space and the catch list as CatchHandlerInsn formats it.
     */
    @Override
    public String toHumanString() {
        ConstantValue constant = getConstant();
        String human = constant.toHuman();
        if (constant instanceof ReferenceConstant) {
            human = ((ReferenceConstant) constant).toQuoted();
        }
        return human + " " + CatchHandlerInsn.describeCatches(this.catches);
    }
}
