package unnamed;

/**
 * Adds no members to Producer.
 */
public interface ConfigMarker extends Producer {
}
