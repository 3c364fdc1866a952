package unnamed;

/**
 * Base implementation that passes itself to an {@link ItemVisitor}.
 */
public abstract class VisitableBase2 extends VisitableBase {
    @Override
    public void accept(final ItemVisitor visitor) {
        // Overload resolution uses the static type VisitableBase2, not the runtime subclass.
        visitor.visit(this);
    }
}
