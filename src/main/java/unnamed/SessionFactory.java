/*
 * Dagger factory whose static create builds a RootCheckPresenter around the given repository.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class SessionFactory implements Factory {
    public static RootCheckPresenter create(BabyDataRepository databaseManager) {
        return new RootCheckPresenter(databaseManager);
    }
}
