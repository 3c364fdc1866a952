/*
 * Instruction format for instructions with three arguments. getSimpleArgMask reports which of the
 * three argument indexes pass isSimpleArg. appendVector3 writes one unit built from the
 * instruction and argument 0, then one unit packing arguments 1 and 2. toDisplayString joins the
 * three arguments with ", ". isVector3Valid accepts only PlaceholderItem instances with exactly
 * three arguments, each simple.
 */
package unnamed;

import java.util.BitSet;

public final class Vector3Expression extends InstructionFormat {

    /**
     * A single shared instance serves all callers; the format holds no fields.
     */
    public static final InstructionFormat INSTANCE = new Vector3Expression();

    @Override
    public BitSet getSimpleArgMask(Instruction instruction) {
        final ArgumentList args = instruction.getArguments();
        // Bit i is set when argument i is simple. For example, simple, simple, not simple gives
        // {0, 1}.
        final BitSet mask = new BitSet(3);
        mask.set(0, InstructionFormat.isSimpleArg(args.get(0).getIndex()));
        mask.set(1, InstructionFormat.isSimpleArg(args.get(1).getIndex()));
        mask.set(2, InstructionFormat.isSimpleArg(args.get(2).getIndex()));
        return mask;
    }

    @Override
    public int getArity() {
        return 2;
    }

    @Override
    public void appendVector3(Assembler asm, Instruction instruction) {
        final ArgumentList args = instruction.getArguments();
        // The order matters: argument 0 goes into the first unit, and arguments 1 and 2 are packed
        // together into the second.
        InstructionFormat.write(asm, InstructionFormat.firstUnit(instruction, args.get(0).getIndex()),
                InstructionFormat.packUnit(args.get(1).getIndex(), args.get(2).getIndex()));
    }

    @Override
    public String toDisplayString(Instruction instruction) {
        final ArgumentList args = instruction.getArguments();
        return args.get(0).toArgString() + ", " +
                args.get(1).toArgString() + ", " +
                args.get(2).toArgString();
    }

    @Override
    public boolean isVector3Valid(Instruction instr) {
        ArgumentList args = instr.getArguments();
        // The PlaceholderItem check runs first, so any other instruction type is rejected before
        // its arguments are read.
        return (instr instanceof PlaceholderItem) &&
            (args.size() == 3) &&
            InstructionFormat.isSimpleArg(args.get(0).getIndex()) &&
            InstructionFormat.isSimpleArg(args.get(1).getIndex()) &&
            InstructionFormat.isSimpleArg(args.get(2).getIndex());
    }

    @Override
    public String getSuffix(Instruction instr, boolean flag) {
        // No suffix is added, whatever the flag.
        return "";
    }
}
