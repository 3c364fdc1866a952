/*
 * Instruction that adds nothing to BaseInstruction. withContext and withScope each return a new
 * PlaceholderItem that swaps in the given context or argument list and keeps the other two parts.
 * getTitle yields null.
 */
package unnamed;

public final class PlaceholderItem extends BaseInstruction {
    public PlaceholderItem(InstructionContext context, Interpreter interpreter, ArgumentList arguments) {
        super(context, interpreter, arguments);
    }

    @Override
    public Instruction withContext(InstructionContext carrier) {
        return new PlaceholderItem(carrier, getInterpreter(), getArguments());
    }

    @Override
    public Instruction withScope(ArgumentList atoms) {
        return new PlaceholderItem(getContext(), getInterpreter(), atoms);
    }

    @Override
    public String getTitle() {
        return null;
    }
}
