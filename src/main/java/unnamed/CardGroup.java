/*
 * Holds a list of chip card view models with one width and height shared by all of them; the
 * single-card constructor wraps its card in a one-element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CardGroup {
    public List cardViewModels;
    public int cardHeight;
    public int cardWidth;

    public CardGroup(List<? extends BaseChipCard> cardViewModel, int cardWidth, int cardHeight) {
        new ArrayList();
        // The list is kept by reference, so later changes to the caller's list show here.
        this.cardViewModels = cardViewModel;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
    }

    public CardGroup(BaseChipCard cardViewModel, int cardWidth, int cardHeight) {
        this(CollectionsKt.listOf(new BaseChipCard[]{cardViewModel}), cardWidth, cardHeight);
    }

    public final List getCardViewModels() {
        return this.cardViewModels;
    }
}
