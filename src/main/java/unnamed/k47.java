/*
 * Passes every constructor argument through to pz0 unchanged and returns 0 from r().
 */
package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

public final class k47 extends pz0 {

    public k47(InstructionCodec codec, int opcode, int index, IndexType indexType, int target, long literal) {
        super(codec, opcode, index, indexType, target, literal);
    }

    @Override
    public int r() {
        return 0;
    }
}
