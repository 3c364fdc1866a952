/*
 * Instruction format for a three-operand opcode whose encoding uses only the first argument's
 * register plus the context index. Register usage and fusability accept only two shapes: a single
 * argument, or two arguments that name the same register. That register is checked with
 * isRegisterInRange.
 */
package unnamed;

import java.util.BitSet;

public final class ComparisonOpcode extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new ComparisonOpcode();

    @Override
    public void emit(Assembler assembler, Instruction instruction) {
        ArgumentList list = instruction.getArguments();
        // The cast is unconditional, so emit expects an EvaluationContext, while isFusable checks
        // the type first.
        int index = ((EvaluationContext) instruction).getIndex();
        InstructionFormat.write(assembler, InstructionFormat.encodeOpcode(instruction, list.get(0).getRegister()), index);
    }

    @Override
    public int getOperandCount() {
        return 3;
    }

    @Override
    public BitSet getRegisterUsage(Instruction instruction) {
        ArgumentList list = instruction.getArguments();
        int sz = list.size();
        BitSet bits = new BitSet(sz);

        boolean wide = InstructionFormat.isRegisterInRange(list.get(0).getRegister());

        // For either accepted shape, each argument bit is set to the range flag; any other shape
        // returns an empty set.
        if (sz == 1) {
            bits.set(0, wide);
        } else if (sz == 2 && list.get(0).getRegister() == list.get(1).getRegister()) {
            bits.set(0, wide);
            bits.set(1, wide);
        }

        return bits;
    }

    @Override
    public String describe(Instruction instruction) {
        String result0 = instruction.getArguments().get(0).getRegisterName();
        String result1 = InstructionFormat.argumentString(instruction);

        return result0 + ", " + result1;
    }

    @Override
    public String describeWithValue(Instruction instruction, boolean htmlOutputForm) {
        // Only the HTML form gets a comment string; plain output gets an empty string.
        return htmlOutputForm ? InstructionFormat.commentString(instruction) : "";
    }

    @Override
    public boolean isFusable(Instruction instruction) {
        Operand operand;
        if (!(instruction instanceof EvaluationContext)) return false;

        ArgumentList list = instruction.getArguments();
        int sz = list.size();

        switch (sz) {
            case 1:
                operand = list.get(0);
                break;
            case 2:
                operand = list.get(0);
                if (operand.getRegister() != list.get(1).getRegister()) {
                    return false;
                }
                break;
            default:
                return false;
        }

        // Both accepted shapes end with one register, which must be in range before fusion is
        // allowed.
        if (!InstructionFormat.isRegisterInRange(operand.getRegister())) return false;

        // Fusion also requires the operand node to be a field reference, block or constant
        // reference.
        BaseNode user = ((EvaluationContext) instruction).getOperandNode();

        return (user instanceof FieldReference) ||
                (user instanceof Block) ||
                (user instanceof ConstantReference);
    }
}
