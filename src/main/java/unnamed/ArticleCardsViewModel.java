package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a guides list (ArticleCardPresenter): turns articles into cards and keeps the id
 * of the selected topic, which the list layout binds as its selected key.
 */
public interface ArticleCardsViewModel extends Lifecycle2, GuidesViewModel {
    String getSelectedId();

    List toCardItems(ArrayList articles);

    @Override
    default String getSelectedKey() {
        return getSelectedId();
    }

    abstract class DefaultImpls {
        public static void start(ArticleCardsViewModel viewModel) {
            Lifecycle2.LifecycleDefaults.startLifecycle(viewModel);
        }

        public static void stop(ArticleCardsViewModel viewModel) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(viewModel);
        }
    }
}
