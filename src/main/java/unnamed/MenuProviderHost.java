package unnamed;

/**
 * Host to which menu providers are added and from which they are removed.
 */
public interface MenuProviderHost {

    void addMenuProvider(MenuProvider provider);

    void removeMenuProvider(MenuProvider provider);
}
