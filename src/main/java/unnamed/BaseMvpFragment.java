package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

/**
 * Base of the presenter/view screens that set up the toolbar and back handling through
 * BackHandlingFragment (MvpFragment already is one); it adds nothing of its own.
 */
public abstract class BaseMvpFragment<T extends Lifecycle2, V extends ChartBase> extends MvpFragment<T, V> {
}
