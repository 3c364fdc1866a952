/*
 * Stateless instruction format shared through INSTANCE: it writes one code unit, reports a depth
 * of 1, and gives empty labels and descriptions.
 */
package unnamed;

public final class EmptyArrayFormatter extends InstructionFormat {
    public static final InstructionFormat INSTANCE = new EmptyArrayFormatter();

    @Override
    public void write(Writer2 writer2, Instruction inst) {
        InstructionFormat.writeUnit(writer2, InstructionFormat.codeUnit(inst, 0));
    }

    @Override
    public int getDepth() {
        return 1;
    }

    @Override
    public boolean isEmptyArray(Instruction inst) {
        // Only a PlaceholderItem whose operand list is empty qualifies; any other instruction
        // returns false.
        return inst instanceof PlaceholderItem && inst
                .getOperands()
                .size() == 0;
    }

    @Override
    public String getLabel(Instruction inst) {
        return "";
    }

    @Override
    public String describe(Instruction inst, boolean verbose) {
        return "";
    }
}
