/*
 * Turns a service config map into a parse result. The load-balancing part goes to the
 * auto-configured factory first; then the map, the retry settings and the chosen policy are handed
 * to a builder. Any RuntimeException becomes an error result instead of escaping.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.Status;
import io.grpc.internal.AutoConfiguredLoadBalancerFactory;

import java.util.Map;

public final class ServiceConfigParser extends io.grpc.v.f {
    public final boolean retryEnabled;
    public final int maxRetryAttempts;
    public final int retryBufferSize;
    public final AutoConfiguredLoadBalancerFactory autoLoadBalancerFactory;

    public ServiceConfigParser(
            boolean retryEnabled,
            int maxRetryAttemptsLimit,
            int retryBufferSize,
            AutoConfiguredLoadBalancerFactory autoLoadBalancerFactory) {
        this.retryEnabled = retryEnabled;
        this.maxRetryAttempts = maxRetryAttemptsLimit;
        this.retryBufferSize = retryBufferSize;
        // A null factory throws NullPointerException here; the retry values are stored without
        // checks.
        this.autoLoadBalancerFactory = Preconditions.checkNotNull(autoLoadBalancerFactory, "autoLoadBalancerFactory");
    }

    @Override
    public io.grpc.v.b a(Map map) {
        try {
            io.grpc.v.b parsedLbPolicyConfig = autoLoadBalancerFactory.f(map);
            Object lbPolicy;
            // A null factory result still proceeds, with lbPolicy passed on as null.
            if (parsedLbPolicyConfig == null) {
                lbPolicy = null;
            } else {
                // A policy parse error is returned as the result right away.
                if (parsedLbPolicyConfig.d() != null) {
                    return io.grpc.v.b.b(parsedLbPolicyConfig.d());
                }
                lbPolicy = parsedLbPolicyConfig.c();
            }
            return io.grpc.v.b.a(
                    io.grpc.internal.z.b(
                            map,
                            retryEnabled,
                            maxRetryAttempts,
                            retryBufferSize,
                            lbPolicy));
        } catch (RuntimeException e) {
            // The caught exception goes into the returned failure together with the fixed message,
            // so the cause is not lost.
            return io.grpc.v.b.b(Status.h.r("failed to parse service config").q(e));
        }
    }
}
