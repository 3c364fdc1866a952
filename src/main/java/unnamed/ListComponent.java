package unnamed;

import com.hp.babyplus.baby20.dao.IListItem;

import java.util.ArrayList;

/** Builds the presenter of a simple list screen from the rows the screen made. */
public class ListComponent {
    public ListLifecycle createPresenter(ArrayList<IListItem> items) {
        return new SimpleListHolder().withItems(items);
    }
}
