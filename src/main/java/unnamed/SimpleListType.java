/*
 * Stateless singleton format for bound-target instructions. It encodes only the first operand
 * together with the target delta, and renders text through the shared InstructionFormat helpers.
 */
package unnamed;

public final class SimpleListType extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new SimpleListType();

    @Override
    public void encode(Assembler asm, Instruction stmt) {
        // Every instruction passed here must be a BoundTarget, or the cast throws
        // ClassCastException.
        int targetDelta = ((BoundTarget) stmt).getTargetDelta();
        encodeOperand(asm, InstructionFormat.getOperand(stmt, 0), targetDelta);
    }

    @Override
    public String getInstructionText(Instruction stmt) {
        return InstructionFormat.formatText(stmt);
    }

    @Override
    public boolean isEmptyBoundTarget(Instruction stmt) {
        // True only for a BoundTarget with no operands.
        return stmt instanceof BoundTarget && stmt.getOperands().size() == 0;
    }

    @Override
    public int getOperandCount() {
        return 3;
    }

    @Override
    public boolean canEncode(BoundTarget stmt) {
        return true;
    }

    @Override
    public String formatInstructionText(Instruction stmt, boolean complexText) {
        return InstructionFormat.formatOperands(stmt);
    }
}
