/*
 * Edit command that empties a buffer; it carries no state, so every instance behaves and compares
 * the same.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {

    @Override
    public void execute(EditableText buffer) {
        // Replacing the range from 0 to the current length with an empty string also works on a
        // buffer that is already empty.
        buffer.replace(0, buffer.getLength(), "");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeleteAllCommand;
    }

    @Override
    public int hashCode() {
        // The hash comes from the class literal alone, with no instance fields, in line with
        // equals treating all instances as equal.
        return Reflection.b(DeleteAllCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }
}
