package unnamed;

import com.hp.babyplus.events.DatabaseMergingEventType;

/** Posted while a downloaded user database is merged into the local one, and when that ends. */
public final class DatabaseMergeEvent extends Event {
    public final DatabaseMergingEventType type;

    public DatabaseMergeEvent(DatabaseMergingEventType type) {
        this.type = type;
    }

    public DatabaseMergingEventType getType() {
        return type;
    }
}
