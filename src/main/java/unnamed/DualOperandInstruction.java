/*
 * Instruction format for two register operands, written as two units. The first unit is built by
 * opcodeUnit from the instruction and the first register, which must pass fitsInByte. The second
 * unit is the second register cast to short, which must pass fitsInShort. isCompatible requires
 * both checks together, while compatibleRegisters reports them separately in bit 0 and bit 1.
 * Instructions in this format produce an empty comment string.
 */
package unnamed;

import java.util.BitSet;

public final class DualOperandInstruction extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new DualOperandInstruction();

    @Override
    public void writeTo(Assembler assembler, Instruction instruction) {
        ArgumentList args = instruction.getArguments();
        // The short cast is lossless only for registers that passed fitsInShort in isCompatible.
        InstructionFormat.write(assembler,
                InstructionFormat.opcodeUnit(instruction, args.get(0).getRegister()),
                (short) args.get(1).getRegister());
    }

    @Override
    public String argumentString(Instruction instruction) {
        ArgumentList argumentList = instruction.getArguments();
        return argumentList.get(0).registerString() + ", " + argumentList.get(1).registerString();
    }

    @Override
    public BitSet compatibleRegisters(Instruction instruction) {
        ArgumentList args = instruction.getArguments();
        BitSet result = new BitSet(2);
        result.set(0, InstructionFormat.fitsInByte(args.get(0).getRegister()));
        result.set(1, InstructionFormat.fitsInShort(args.get(1).getRegister()));
        return result;
    }

    @Override
    public int codeSize() {
        return 2;
    }

    @Override
    public boolean isCompatible(Instruction instruction) {
        ArgumentList args = instruction.getArguments();
        // Only PlaceholderItem instances with exactly two arguments can use this format.
        return instruction instanceof PlaceholderItem
                && args.size() == 2
                && InstructionFormat.fitsInByte(args.get(0).getRegister())
                && InstructionFormat.fitsInShort(args.get(1).getRegister());
    }

    @Override
    public String commentString(Instruction instruction, boolean relax) {
        return "";
    }
}
