/*
 * Instruction format for a single long-typed argument with a numeric value. isLongValue tests that
 * shape: an EvaluationContext with exactly one argument of long type and a NumberValue value. The
 * other methods cast to that shape, so calling them on an instruction that is not an
 * EvaluationContext throws ClassCastException.
 */
package unnamed;

import java.util.BitSet;

public final class LongValueCodec extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new LongValueCodec();

    @Override
    public int getTypeTag() {
        return 5;
    }

    @Override
    public BitSet getBitSet(Instruction instruction) {
        ArgumentList argz = instruction.getArguments();
        BitSet bits = new BitSet(1);
        // One bit, set only when the sole argument is long-typed.
        bits.set(0, InstructionFormat.isLongType(argz.get(0).getType()));
        return bits;
    }

    @Override
    public void writeLongValue(Writer2 out, Instruction ins) {
        ArgumentList argz = ins.getArguments();
        long v = ((NumberValue) ((EvaluationContext) ins).getValue()).longValue();
        // Writes the value using the byte size that sizeOf derives from the instruction and its
        // argument type.
        InstructionFormat.writeValue(out, InstructionFormat.sizeOf(ins, argz.get(0).getType()), v);
    }

    @Override
    public String describeValue(Instruction instruction) {
        ArgumentList instructionArguments = instruction.getArguments();
        IntValue value = (IntValue) ((EvaluationContext) instruction).getValue();
        // Reads the value as IntValue, unlike writeLongValue, which reads it as NumberValue.
        return instructionArguments.get(0).getName() + ", " + InstructionFormat.formatValue(value);
    }

    @Override
    public String toHexString(Instruction insnMaybe, boolean parens) {
        IntValue value = (IntValue) ((EvaluationContext) insnMaybe).getValue();
        // Always formats at 64-bit width, whatever the argument size. The parens flag is ignored.
        return InstructionFormat.toHex(value, 64);
    }

    @Override
    public boolean isLongValue(Instruction insnMaybe) {
        ArgumentList argz = insnMaybe.getArguments();
        return (insnMaybe instanceof EvaluationContext) && argz.size() == 1 && InstructionFormat.isLongType(argz.get(0).getType()) && (((EvaluationContext) insnMaybe).getValue() instanceof NumberValue);
    }
}
