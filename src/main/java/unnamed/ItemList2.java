/*
 * Collects ListEntry items in insertion order in a list that starts empty, beside one text value
 * that stays null until set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class  ItemList2 {
    public List items;
    public String text;
    public ItemList2() {
        items = new ArrayList();
    }

    public void addItem(ListEntry item) {
        items.add(item);
    }
public void setText(String text){
        this.text = text;
}

}
