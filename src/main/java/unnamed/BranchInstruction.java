/*
 * An instruction node whose prototype must have exactly one branch target. It reports the BRANCH
 * item type, and visitors are sent to their visitBranch method.
 */
package unnamed;

public final class BranchInstruction extends Instruction {
    public BranchInstruction(Prototype opcode, OpcodeSpec position, Operand result, ArgumentList sources, BaseNode cases) {
        super(opcode, position, result, sources, cases);
        if (opcode.getBranchCount() != 1) {
            throw new IllegalArgumentException("bogus branchingness");
        }
    }

    @Override
    public ItemTypeSource getType() {
        return ItemTypes.BRANCH;
    }

    @Override
    public void accept(InstructionNode.NodeVisitor visitor) {
        visitor.visitBranch(this);
    }
}
