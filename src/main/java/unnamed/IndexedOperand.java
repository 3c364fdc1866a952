/*
 * Describes an instruction format for a BoundTarget instruction that carries exactly one
 * index-kind argument. matches picks out such instructions, encode writes the argument's operand
 * value together with the target delta, and the text methods build their output through inherited
 * helpers.
 */
package unnamed;

import java.util.BitSet;

/**
 * An instruction format comprising a single operand.
 */
public final class IndexedOperand extends InstructionFormat {
    /**
     * The instance of this format.
     */
    public static final InstructionFormat INSTANCE = new IndexedOperand();

    @Override
    public boolean supports(BoundTarget target) { return true; }

    @Override
    public int getSize() {
        // Always three units, whatever the instruction holds.
        return 1 + 1 + 1;
    }

    @Override
    public BitSet getIndexSet(Instruction inst) {
        ArgumentList args = inst.getArguments();
        BitSet result = new BitSet(1);
        // Bit 0 is set only when the sole argument is of index kind.
        result.set(0,  isIndexKind(args.get(0).getKind()));
        return result;
    }

    @Override
    public void encode(Assembler asm, Instruction inst) { 
        ArgumentList args = inst.getArguments();
        // The cast relies on matches having accepted only BoundTarget instructions.
        int delta = ((BoundTarget) inst).getTargetDelta();
        long value = readOperand(inst, args.get(0).getKind());
        writeOperand(asm, value, delta);
    }

    @Override
    public String describe(Instruction inst) {
        ArgumentList args = inst.getArguments();
        return args.get(0).getName() + ", " + describeOperands(inst);
    }

    @Override
    public String format(Instruction inst, boolean formatIndexAsDecimal) {
        return describeInstruction(inst);
    }

    @Override
    public boolean matches(Instruction inst) {
        ArgumentList args = inst.getArguments();
        // The size check comes before get(0), so an empty argument list is rejected without an
        // index error.
        return (inst instanceof BoundTarget) &&
            (args.size() == 1) &&
            isIndexKind(args.get(0).getKind());
    }
}
