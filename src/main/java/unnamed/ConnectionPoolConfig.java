/*
 * Holds a RealConnectionPool, either given directly or built on TaskRunner.INSTANCE from an
 * idle-connection limit and a keep-alive time. The no-argument form keeps up to 5 idle connections
 * alive for 5 minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPoolConfig {

    public final RealConnectionPool pool;

    public ConnectionPoolConfig(RealConnectionPool pool) {
        // The message names the argument "delegate", so a null pool is reported under that name.
        Intrinsics.checkNotNullParameter(pool, "delegate");
        this.pool = pool;
    }

    public ConnectionPoolConfig(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        // Builds the pool inline because this(...) must be the first statement in the constructor.
        this(new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, requireTimeUnit(timeUnit)));
    }

    public ConnectionPoolConfig() {
        this(5, 5, TimeUnit.MINUTES);
    }

    // Null check that has to run inside the this(...) call
    private static TimeUnit requireTimeUnit(TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        return timeUnit;
    }

    public final RealConnectionPool getPool() {
        return pool;
    }
}
