/*
 * Instruction format for one register plus a 16-bit integer literal. isCompatible accepts such
 * instructions, argumentString and commentString render them, and writeTo emits an opcode unit
 * carrying the register followed by the literal cast to short. A single shared INSTANCE is
 * exposed.
 */
package unnamed;

import java.util.BitSet;

public final class PushShortInstruction extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new PushShortInstruction();

    @Override
    public int codeSize() {
        return 2;
    }

    @Override
    public String commentString(Instruction instruction, boolean omitRegisters) {
        return InstructionFormat.literalComment((IntValue) ((EvaluationContext) instruction).getConstant(), 16);
    }

    @Override
    public String argumentString(Instruction instruction) {
        ArgumentList args = instruction.getRegisters();
        IntValue value = (IntValue) ((EvaluationContext) instruction).getConstant();
        String arg = args.get(0).registerString() + ", " + InstructionFormat.literalString(value);
        return arg;
    }

    @Override
    public void writeTo(Assembler assembler, Instruction instruction) {
        ArgumentList args = instruction.getRegisters();
        int value = ((IntValue) ((EvaluationContext) instruction).getConstant()).getIntBits();
        InstructionFormat.write(
                assembler, InstructionFormat.opcodeUnit(instruction, args.get(0).getRegister()), (short) value);
    }

    @Override
    public boolean isCompatible(Instruction instruction) {
        ArgumentList arguments = instruction.getRegisters();
        // Accepted only for an EvaluationContext with exactly one register that
        // fitsInUnsignedByte, whose constant is an IntValue that fits in an int and whose bits
        // pass fitsInSignedShort. Any other shape yields false.
        return ((instruction instanceof EvaluationContext) && arguments.size() == 1
                        && (InstructionFormat.fitsInUnsignedByte(arguments.get(0).getRegister())))
                ? (((EvaluationContext) instruction).getConstant() instanceof IntValue intValue)
                        ? intValue.fitsInInt() && (InstructionFormat.fitsInSignedShort(intValue.getIntBits()))
                        : false
                : false;
    }

    @Override
    public BitSet compatibleRegisters(Instruction instruction) {
        ArgumentList arguments = instruction.getRegisters();
        BitSet set = new BitSet(1);
        // Bit 0 records whether the sole register fits in an unsigned byte.
        set.set(0, InstructionFormat.fitsInUnsignedByte(arguments.get(0).getRegister()));
        return set;
    }
}
