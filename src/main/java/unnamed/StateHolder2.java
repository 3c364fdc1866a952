package unnamed;

public final class StateHolder2 {
    public ActionMode2 state;

    public final ActionMode2 getState() {
        return this.state;
    }

    public final void setState(ActionMode2 actionMode2) {
        this.state = actionMode2;
    }
}
