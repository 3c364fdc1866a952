/*
 * Contract for a component holding a BlockNode model that takes text and a listener, builds rows
 * and reports contents.
 */
package unnamed;

public interface SearchFieldHost {

    BlockNode getModel();

    void setListener(ResultCallback3 listener);

    void setText(CharSequence text);

    ListRowHolder createHolder(ListRowModel model);

    boolean isEmpty();

    void clear();

    boolean contains(BlockNode node);
}
