/*
 * Adds a fixed set of gRPC metadata to outgoing calls. headerInterceptor returns a
 * HeaderInterceptor holding the headers. Its newCall creates the real call through the CallContext
 * and wraps it, so that start merges the extra headers into the caller's metadata before
 * forwarding.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public abstract class HeaderInterceptors {
    public static ClientCallFactory headerInterceptor(Metadata headers) {
        return new HeaderInterceptor(headers);
    }

    public static final class HeaderInterceptor implements ClientCallFactory {
        public final Metadata extraHeaders;

        public HeaderInterceptor(Metadata headers) {
            // Null headers fail here, at construction, rather than later when a call starts.
            this.extraHeaders = Preconditions.checkNotNull(headers , "extraHeaders");
        }

        public static Metadata getExtraHeaders(HeaderInterceptor interceptor) {
            return interceptor.extraHeaders;
        }

        @Override
        public ClientCall newCall(MethodDescriptor methodDescriptor, CallOptions callOptions, CallContext callContext) {
            return new HeaderForwardingCall(callContext.createCall(methodDescriptor, callOptions));
        }

        public final class HeaderForwardingCall extends ForwardingClientCall.SimpleForwardingClientCall {
            public HeaderForwardingCall(ClientCall delegate) {
                super(delegate);
            }

            @Override
            public void start(ClientCall.Listener responseListener, Metadata headers) {
                // Runs on each call's start, so every call's outgoing metadata receives the same
                // extra entries.
                headers.merge(HeaderInterceptor.getExtraHeaders(HeaderInterceptor.this));
                super.start(responseListener, headers);
            }
        }
    }
}
