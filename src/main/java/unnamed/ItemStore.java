/*
 * Abstract store of question items that can be listed, looked up by id or question, read and
 * removed by position, and added to.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
    List getItems();

    boolean containsId(long j);

    int indexOf(QuestionData question);

    long idOf(QuestionData question);

    List getItemsAt(int i);

    void removeAt(int i);

    void insert(QuestionData question);
}
