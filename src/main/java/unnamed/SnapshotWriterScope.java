/*
 * Declares what a content host exposes for observing value reads and writes, for recording and
 * flushing changes, and for rebuilding or invalidating its content. No behaviour or call order is
 * defined here.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface SnapshotWriterScope extends ContentHost {
    void onValueRead(Object value);

    Object runDelegated(SnapshotWriterScope target, int index, ContentBlock block);

    void flushChanges();

    void insertItems(List items);

    void removeEntry(StateEntry entry);

    boolean isBusy();

    void prepare(TaskBlock task);

    void invalidateAll();

    boolean containsAny(Set values);

    void recordChanges(Set values);

    void finishPending();

    boolean rebuild();

    void onValueChanged(Object value);

    void setContent(ContentBlock content);

    void verify();
}
