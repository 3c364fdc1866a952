/*
 * Combines Lifecycle2 and ViewPresenter into one card contract. start and stop default to the
 * parent interfaces' lifecycle defaults, while implementers supply view binding, title binding,
 * the model and the layout id. DefaultCardActions holds static helpers that take the card instance
 * as an explicit argument and forward it to those parent defaults.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.hp.babyplus.baby20.Lifecycle2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public interface CardActions extends Lifecycle2, ViewPresenter {

    // Default implementations that delegate to the parent interfaces.
    abstract class DefaultCardActions {

        /**
         * Rejects a null view, then forwards the card, list and both ints unchanged to
         * ViewPresenter's default binding.
         */
        public static void bindViews(CardActions cardActions, View view, ArrayList list, int first, int second) {
            Intrinsics.checkNotNullParameter(view, "view");
            ViewPresenter.Defaults.bindViews(cardActions, view, list, first, second);
        }

        public static void onStart(CardActions cardActions) {
            Lifecycle2.LifecycleDefaults.startLifecycle(cardActions);
        }

        public static void onStop(CardActions cardActions) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(cardActions);
        }
    }

    void bindViews(View view, ArrayList<SelectableListItem> data);

    @Override
    default void start() {
        DefaultCardActions.onStart(this);
    }

    @Override
    default void stop() {
        DefaultCardActions.onStop(this);
    }

    void bindTitleView(TextView titleView);

    void setModel(MultipleItemSelectAdapter model);

    void setLayoutId(int layoutId);

}
