package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

/**
 * Base of the presenter/view screens that set up the toolbar and back handling through
 * BackHandlingFragment (MvpFragment already is one). A screen shown as a card or popup gives its
 * margin, spacing and padding in dp; 0 by default.
 */
public abstract class BaseMvpFragment<T extends Lifecycle2, V extends ChartBase> extends MvpFragment<T, V> {
    public int getMarginDp() {
        return 0;
    }

    public int getSpacingDp() {
        return 0;
    }

    public int getPaddingDp() {
        return 0;
    }
}
