/*
 * Builds a new ItemPresenter from the stored dependencies on every create call, without using the
 * lifecycle manager argument.
 */
package unnamed;

public final class ItemPresenterFactory implements PresenterFactory {
    public final Dependencies dependencies;

    public ItemPresenterFactory(Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Presenter2 create(FragmentLifecycleManager fragmentLifecycleManager) {
        return new ItemPresenter(this.dependencies);
    }
}
