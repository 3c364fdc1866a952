/*
 * Declares registering an entry and looking up a Long id by name.
 */
package unnamed;

public interface IdRegistry {

    void register(RegistryEntry entry);

    Long findIdByName(String name);

}
