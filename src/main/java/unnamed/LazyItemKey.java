/*
 * Immutable holder implementing c.a. It keeps the two Function1 values returned by getKey and
 * getType, and the vc2 value returned by getContent, exactly as the constructor received them.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.c;
import kotlin.jvm.functions.Function1;

public final class LazyItemKey implements c.a {

    public final Function1 key;
    public final Function1 type;
    public final vc2 content;

    public LazyItemKey(Function1 key, Function1 type, vc2 content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    public final vc2 getContent() {
        return this.content;
    }

    @Override
    public Function1 getKey() {
        return this.key;
    }

    @Override
    public Function1 getType() {
        return this.type;
    }
}
