package unnamed;

/** Told when a tracker's entries changed (a history page deleted or edited one). */
public interface DataChangedListener {
    void onDataChanged();
}
