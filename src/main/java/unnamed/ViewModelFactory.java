/*
 * The constructor registers the given provider only under ReLoginPresenter.class. create looks up
 * the requested class and casts the provider's value to CloseableStore.
 */
package unnamed;

import java.util.HashMap;

/**
 * Creates models from the providers registered for their classes.
 */
public class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

    public ValueProvider creator;
    public HashMap creators;

    public ViewModelFactory(ValueProvider creator) {
        creators = new HashMap();
        this.creator = creator;
        creators.put(ReLoginPresenter.class, creator);
    }

    @Override
    public CloseableStore create(Class modelClass) {
        // An unregistered class gets null from the map, so the get call throws
        // NullPointerException.
        return (CloseableStore) ((ValueProvider) creators.get(modelClass)).get();
    }
}
