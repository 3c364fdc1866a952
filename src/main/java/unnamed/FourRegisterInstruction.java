/*
 * Instruction form that carries four registers named A, C, E and G and reports a register count of
 * 4; everything else is handled by pz0.
 */
package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

public final class FourRegisterInstruction extends pz0 {
    public final int registerA;
    public final int registerC;
    public final int registerE;
    public final int registerG;

    /**
     * The six leading arguments pass to pz0 unchanged, and the last four ints fill registers A, C,
     * E and G in that order.
     */
    public FourRegisterInstruction(InstructionCodec instructionCodec, int i, int i2, IndexType indexType, int i3, long j, int i4, int i5, int i6, int i7) {
        super(instructionCodec, i, i2, indexType, i3, j);
        this.registerA = i4;
        this.registerC = i5;
        this.registerE = i6;
        this.registerG = i7;
    }

    @Override
    public int getRegisterA() {
        return this.registerA;
    }

    @Override
    public int getRegisterC() {
        return this.registerC;
    }

    @Override
    public int getRegisterE() {
        return this.registerE;
    }

    @Override
    public int getRegisterG() {
        return this.registerG;
    }

    @Override
    public int getRegisterCount() {
        return 4;
    }
}
