/*
 * Represents an instruction that carries three register numbers alongside the opcode, index and
 * codec data kept by BaseInstruction. The getters return the values fixed in the constructor, and
 * getRegisterCount reports 3 to match.
 */
package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

public final class ThreeRegisterInstruction extends BaseInstruction {

    public final int firstRegister;
    public final int secondRegister;
    public final int thirdRegister;

    public ThreeRegisterInstruction(InstructionCodec instructionCodec, int opcode,
                             int registers,
                             IndexType indexType, int opcodeUnit,
                             long index, int firstRegister,
                             int secondRegister, int thirdRegister) {
        // The base keeps the codec, opcode, registers value, index type, opcode unit and index;
        // only the three register numbers are stored in this class.
        super(
                instructionCodec,
                opcode,
                registers,
                indexType,
                opcodeUnit,
                index
        );
        this.firstRegister = firstRegister;
        this.secondRegister = secondRegister;
        this.thirdRegister = thirdRegister;
    }

    @Override
    public int getFirstRegister() {
        return firstRegister;
    }

    @Override
    public int getSecondRegister() {
        return secondRegister;
    }

    @Override
    public int getThirdRegister() {
        return thirdRegister;
    }

    @Override
    public int getRegisterCount() {
        return 3;
    }
}
