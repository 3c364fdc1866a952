package unnamed;

/**
 * DAO for active_child, which holds the id of the baby being shown.
 */
public interface ActiveChildDao {
    /** The active baby's id, 0 when none is set. */
    int getActiveChildId();

    void insert(StateCallback activeChild);

    void clearActiveBaby();
}
