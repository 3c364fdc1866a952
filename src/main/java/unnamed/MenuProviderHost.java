/*
 * Contract for objects that accept and drop menu providers.
 */
package unnamed;

public interface MenuProviderHost {

    void addMenuProvider(androidx.core.view.MenuProvider provider);

    void removeMenuProvider(androidx.core.view.MenuProvider provider);
}
