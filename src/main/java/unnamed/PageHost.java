/*
 * A contract for adding, fetching and selecting indexed MeasureSpec items.
 */
package unnamed;

public interface PageHost {
    void addItem(MeasureSpec step);

    MeasureSpec getItemAt(int index);

    PlaybackSettings getSelector();

    void setCurrentIndex(int index);
}
