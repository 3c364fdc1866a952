/*
 * A two-way mapping between int indices and keys, with a holder that supplies an identity mapper.
 */
package unnamed;

public interface IntMapper {

    int map(int index);

    int unmap(int key);

    final class IntMappers {

        public static final IntMapper.IntMappers INSTANCE = new IntMapper.IntMappers();

        // Maps every value to itself in both directions
        public static final IntMapper IDENTITY_MAPPER = new IntMapper() {

            @Override
            public int map(int index) {
                return index;
            }

            @Override
            public int unmap(int key) {
                return key;
            }
        };

        public final IntMapper getIdentityMapper() {
            return IDENTITY_MAPPER;
        }
    }

    /**
     * This constant is the holder, not a mapper; the identity mapper itself comes from
     * IDENTITY.getIdentityMapper().
     */
    IntMapper.IntMappers IDENTITY = IntMappers.INSTANCE;
}
