/*
 * Instruction format for two register operands plus an offset. isCompatible accepts only an
 * EvaluationContext that has exactly two register-index arguments, a valid offset and a
 * FieldReference or Block node. write, usedRegisters and describe read arguments 0 and 1 directly
 * and rely on that check having passed.
 */
package unnamed;

import java.util.BitSet;

public final class PairOperandFormat extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new PairOperandFormat();

    @Override
    public void write(Assembler assembler, Instruction instruction) {
        ArgumentList arguments = instruction.getArguments();
        int offset = ((EvaluationContext) instruction).getOffset();
        // Packs both register indexes, encodes them for this instruction and writes them with the
        // offset narrowed to a short. The cast to EvaluationContext throws for any other
        // instruction type.
        InstructionFormat.writeOperandBits(assembler, InstructionFormat.encodeRegisters(instruction, InstructionFormat.packRegisters(arguments.get(0).getRegisterIndex(), arguments.get(1).getRegisterIndex())), (short) offset);
    }

    @Override
    public int size() {
        return 2;
    }

    @Override
    public BitSet usedRegisters(Instruction instruction) {
        ArgumentList arguments = instruction.getArguments();
        BitSet bitSet = new BitSet(2);
        // Bit i is set only when argument i holds a register index.
        bitSet.set(0, InstructionFormat.isRegisterIndex(arguments.get(0).getRegisterIndex()));
        bitSet.set(1, InstructionFormat.isRegisterIndex(arguments.get(1).getRegisterIndex()));
        return bitSet;
    }

    @Override
    public String describe(Instruction instruction) {
        ArgumentList arguments = instruction.getArguments();
        // Builds text of the form "name0, name1, offset" from the two argument names and
        // describeOffset.
        return arguments.get(0).getName() + ", " + arguments.get(1).getName() + ", " + InstructionFormat.describeOffset(instruction);
    }

    @Override
    public String suffix(Instruction instruction, boolean withSuffix) {
        // With withSuffix false the suffix is the empty string.
        return withSuffix ? InstructionFormat.formatSuffix(instruction) : "";
    }

    @Override
    public boolean isCompatible(Instruction instruction) {
        ArgumentList arguments = instruction.getArguments();
        if ((instruction instanceof EvaluationContext) && arguments.size() == 2 && InstructionFormat.isRegisterIndex(arguments.get(0).getRegisterIndex()) && InstructionFormat.isRegisterIndex(arguments.get(1).getRegisterIndex())) {
            EvaluationContext evaluationContext = (EvaluationContext) instruction;
            if (InstructionFormat.isValidOffset(evaluationContext.getOffset())) {
                BaseNode node = evaluationContext.getNode();
                return (node instanceof FieldReference) || (node instanceof Block);
            }
        }
        return false;
    }
}
