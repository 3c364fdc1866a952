/*
 * Base fragment that wires a presenter and a view contract around a layout. createContentView
 * inflates the layout, builds the contract view and then the presenter from the app component, and
 * calls onViewInflated when inflation gave a view. onStart and onStop forward to the presenter's
 * start and stop, so the presenter must be set before the fragment starts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.hp.babyplus.baby20.Lifecycle2;
import kotlin.jvm.internal.Intrinsics;

public abstract class MvpFragment<T extends Lifecycle2, V extends ChartBase> extends BaseFragment {
    /**
     * Set through setPresenter during createContentView; getPresenter throws while this is null.
     */
    public T presenter;
    public ChartBase contractView;

    public abstract T createPresenter(AppSubComponent appSubComponent);

    /**
     * The screen's view contract. Screens override this or createView (the name some of them use);
     * one of the two must be given.
     */
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        return createView(appSubComponent);
    }

    public ChartBase createView(AppSubComponent appSubComponent) {
        throw new IllegalStateException(getClass().getName() + " gives no contract view");
    }

    /** The screen's layout; screens override this or getLayoutRes. */
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /**
     * The field stays null until createContentView runs, and until then this goes down the
     * Intrinsics.throwUninitializedPropertyAccessException path. Call isPresenterAttached first when unsure.
     */
    public final T getPresenter() {
        T presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final ChartBase getContractView() {
        ChartBase contractView = this.contractView;
        if (contractView != null) {
            return contractView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contractView");
        return null;
    }

    public View inflateView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent; a screen that overrides neither getLayoutId nor getLayoutRes
        // passes resource id 0, which Android cannot inflate.
        return inflater.inflate(getLayoutId(), null);
    }

    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
    }

    public final boolean isPresenterAttached() {
        return this.presenter != null;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflatedView = inflateView(inflater);
        // The contract view is set before createPresenter runs, so a presenter factory may read
        // getContractView.
        setContractView(createContractView(getAppComponent(inflater.getContext())));
        setPresenter(createPresenter(getAppComponent(inflater.getContext())));
        // An overridden inflateView may return null, in which case onViewInflated is skipped and
        // null is returned.
        if (inflatedView != null) {
            onViewInflated(inflatedView);
        }
        return inflatedView;
    }

    public final void setPresenter(T presenter) {
        // Null is rejected here, so once set through this method the presenter stays non-null
        // unless the public field is written directly.
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final void setContractView(ChartBase contractView) {
        Intrinsics.checkNotNullParameter(contractView, "<set-?>");
        this.contractView = contractView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws if the fragment starts before createContentView has set the presenter.
        getPresenter().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().stop();
    }
}
