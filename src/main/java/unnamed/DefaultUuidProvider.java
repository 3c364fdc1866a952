package unnamed;

import java.util.UUID;

/** A random id for a new analytics store. */
public final class DefaultUuidProvider implements Storage {
    @Override
    public String getUuid() {
        return UUID.randomUUID().toString();
    }
}
