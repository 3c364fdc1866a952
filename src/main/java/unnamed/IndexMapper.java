/*
 * Maps keys to integer positions and back; EMPTY is a shared mapper that finds no key, returning
 * -1 from indexOf and null from keyAt.
 */
package unnamed;

public interface IndexMapper {

  public final EmptyIndexMapper EMPTY = EmptyIndexMapper.INSTANCE;

  int indexOf(Object key);

  Object keyAt(int index);

  /** Mapper that finds no keys. */
  static final class EmptyIndexMapper implements IndexMapper {

    public static final EmptyIndexMapper INSTANCE = new EmptyIndexMapper();

    @Override
    public int indexOf(Object key) {
      return -1;
    }

    @Override
    public Void keyAt(int index) {
      return null;
    }
  }
}
