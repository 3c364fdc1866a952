/*
 * Node with an isAttached flag that H1 sets to true and I1 sets to false, readable through
 * getAttached; its constructor passes 0 to N1, and it prints as <tail>.
 */
package unnamed;

public final class TailModifierNode extends androidx.compose.ui.b.c {
    public boolean isAttached;

    public TailModifierNode() {
        N1(0);
    }

    public final boolean getAttached() {
        return isAttached;
    }

    @Override
    public void H1() {
        isAttached = true;
    }

    @Override
    public void I1() {
        isAttached = false;
    }

    @Override
    public String toString() {
        return "<tail>";
    }
}
