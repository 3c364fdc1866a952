package unnamed;

import androidx.compose.foundation.lazy.layout.c;

/**
 * Holds key, type and content for one lazy layout item, stored exactly as given.
 */
public final class LazyItemKey implements c.a {

    public final ActionHandler key;
    public final ActionHandler type;
    public final vc2 content;

    public LazyItemKey(ActionHandler key, ActionHandler type, vc2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    public final vc2 getContent() {
        return this.content;
    }

    @Override
    public ActionHandler getKey() {
        return this.key;
    }

    @Override
    public ActionHandler getType() {
        return this.type;
    }
}
