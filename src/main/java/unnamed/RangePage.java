/*
 * One page of a paged result, giving its items, filter and range, and producing the next page.
 */
package unnamed;

import java.util.List;

public interface RangePage {
    PageFilter getFilter();

    List getItems();

    RangePage next();

    IntRange getRange();
}
