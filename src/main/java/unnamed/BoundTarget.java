/*
 * Models an instruction that points at a CodeLabel, on top of the opcode, position and arguments
 * held by OperandInstruction. Each with-method builds a new BoundTarget rather than changing this
 * one. The address queries combine this instruction's address with the label's address.
 */
package unnamed;

public final class BoundTarget extends OperandInstruction {
    public CodeLabel target;

    /**
     * A null label is rejected with NullPointerException, so every constructed instance starts
     * with a target.
     */
    public BoundTarget(Opcode opcode, SourcePosition position, ArgumentList argumentList, CodeLabel targetLabel) {
        super(opcode, position, argumentList);
        if (targetLabel != null) {
            this.target = targetLabel;
            return;
        }
        throw new NullPointerException("target == null");
    }

    @Override // unnamed.Instruction
    public String argumentString() {
        CodeLabel label = this.target;
        // Falls back to a placeholder string if target has been set to null.
        return label == null ? "????" : label.getIdentifier();
    }

    public boolean isResolved() {
        // Resolved means both this instruction and its label have been assigned addresses.
        return hasAddress() && this.target.hasAddress();
    }

    public int getTargetWidth() {
        // Returns the label's own address, not a distance.
        return this.target.getAddress();
    }

    public int getTargetDelta() {
        // The result is relative: a target at 40 and this instruction at 32 give 8, and a target
        // behind this instruction gives a negative value.
        return this.target.getAddress() - getAddress();
    }

    public CodeLabel getTarget() {
        return this.target;
    }

    public BoundTarget withTarget(CodeLabel targetLabel) {
        // Unlike withOpcode, this also swaps the opcode for getOpposite() while keeping the
        // position and arguments, and points at the given label.
        return new BoundTarget(getOpcode().getOpposite(), getPosition(), getArguments(), targetLabel);
    }

    @Override // unnamed.Instruction
    public Instruction withOpcode(Opcode newOpcode) {
        return new BoundTarget(newOpcode, getPosition(), getArguments(), this.target);
    }

    @Override // unnamed.Instruction
    public Instruction withArguments(ArgumentList sources) {
        return new BoundTarget(getOpcode(), getPosition(), sources, this.target);
    }
}
