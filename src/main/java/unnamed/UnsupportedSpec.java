/*
 * Shared single instance of an InstructionFormat where every operation throws a RuntimeException
 * with the message "unsupported". The only exception is isCacheable, which returns true for any
 * instruction.
 */
package unnamed;

public final class UnsupportedSpec extends InstructionFormat {
    public final static InstructionFormat INSTANCE = new UnsupportedSpec();

    @Override
    public void writeTo(Assembler out, Instruction instruction) {
        throw new RuntimeException("unsupported");
    }

    @Override
    public int getType() {
        throw new RuntimeException("unsupported");
    }

    @Override
    public String getCacheKey(Instruction instruction) {
        throw new RuntimeException("unsupported");
    }

    @Override
    public String getCacheKeyWith(Instruction instruction, boolean noCheckOffsets) {
        throw new RuntimeException("unsupported");
    }

    @Override
    public boolean isCacheable(Instruction instruction) {
        return true;
    }
}
