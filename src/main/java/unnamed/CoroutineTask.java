/*
 * Passes the context and false to a31, builds scope from the block through n03.b, and hands scope
 * to t50.b in u0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineTask extends a31 {
    public final om0 scope;

    public CoroutineTask(CoroutineContext context, Function2 block) {
        super(context, false);
        this.scope = n03.b(block, this, this);
    }

    @Override
    public void u0() {
        t50.b(this.scope, this);
    }
}
