/*
 * Base for instructions that emit nothing: size is zero, arguments start empty, visiting writes
 * nothing to the assembler, and attaching a callback throws.
 */
package unnamed;

public abstract class AbstractRenderCommand extends Instruction {
    public AbstractRenderCommand(CodePosition position) {
        super(InstructionCallbacks.NONE, position, ArgumentList.EMPTY);
    }

    // Commands of this kind take up no space.
    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final Instruction withCallback(InstructionCallback callback) {
        throw new RuntimeException("unsupported");
    }

    @Override
    public Instruction getChild(int index) {
        // A child is withArguments applied to the current arguments offset by index.
        return withArguments(getArguments().withOffset(index));
    }

    @Override
    public final void visitNode(Assembler assembler) {
    }
}
