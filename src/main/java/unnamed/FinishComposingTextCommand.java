package unnamed;

/**
 * An editing command that finishes the current text composition in the buffer. It has no state, so
 * every instance equals every other.
 */
public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public void apply(EditableText buffer) {
        buffer.finishComposingText();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public int hashCode() {
        // The hash comes from the class alone, so all instances share it and it agrees with
        // equals.
        return ReflectionUtils.kotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "FinishComposingTextCommand()";
    }
}
