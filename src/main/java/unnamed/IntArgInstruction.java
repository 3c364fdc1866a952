/*
 * Instruction format for an instruction with one literal-typed argument and an integer constant
 * node, taking one unit of size. isCompatible is the gate: the instruction must be an
 * EvaluationContext with exactly one literal-type argument and a set IntValue that passes
 * isImmediate. write, describe and format cast without checking again, so calling them on an
 * instruction that fails this test throws ClassCastException. INSTANCE is a shared instance of the
 * format.
 */
package unnamed;

import java.util.BitSet;

public final class IntArgInstruction extends InstructionFormat {

    public static final InstructionFormat INSTANCE = new IntArgInstruction();
    @Override
    public void write(Assembler output, Instruction insn) {
        ArgumentList args = insn.getArguments();
        int val = ((IntValue)((EvaluationContext)insn).getNode()).getValue();
        // Only the low four bits of the value are encoded, so 0x1F would be written as 0xF;
        // isImmediate in isCompatible decides which values reach here.
        emit(output, withArgument(insn, encodeLiteral(args.get(0).getType(), val & 0xf)));
    }

    @Override
    public int getSize() { return 1; }

    @Override
    public BitSet getBitSet(Instruction insn) {
        ArgumentList args = insn.getArguments();

        // Bit 0 records whether the single argument has a literal type.
        BitSet bs = new BitSet(1);
        bs.set(0, isLiteralType(args.get(0).getType()));
        return bs;
    }

    @Override
    public String describe(Instruction insn) {
        ArgumentList args = insn.getArguments();
        IntValue value = (IntValue)((EvaluationContext)insn).getNode();
        return args.get(0).getText() + ", " + describeValue(value);
    }

    @Override
    public String format(Instruction insn, boolean comment) {
        IntValue value = (IntValue)((EvaluationContext)insn).getNode();
        // The comment flag is not used; the value is formatted with width 4.
        return formatValue(value, 4);
    }

    @Override
    public boolean isCompatible(Instruction insn) {
        ArgumentList args = insn.getArguments();

        if (!(insn instanceof EvaluationContext) ||
            (args.size() != 1) ||
            !isLiteralType(args.get(0).getType())) {
            return false;
        }

        BaseNode constant = ((EvaluationContext)insn).getNode();
        if (!(constant instanceof IntValue)) {
            return false;
        }
        IntValue value = (IntValue)constant;
        return value.isSet() && isImmediate(value.getValue());
    }
}
