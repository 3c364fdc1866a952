package unnamed;

public abstract class UtilityBase {
    /**
     * The marker argument is ignored; both constructors do the same.
     */
    public UtilityBase(u01 marker) {
        this();
    }

    public UtilityBase() {
    }
}
