/*
 * Forwards every ClientStream call unchanged to the stream returned by delegate(), so a subclass
 * overrides only the calls it needs to change or observe. delegate() is called again for each
 * operation and nothing is cached here. Each call therefore goes to whatever stream it returns at
 * that moment. Listener callbacks are not wrapped: start hands the caller's listener straight to
 * the delegate.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;

import java.io.InputStream;

public abstract class ForwardingClientStream implements ClientStream {
    /**
     * Every forwarding method dereferences the result directly, so this must return a non-null
     * stream whenever any method is called.
     */
    public abstract ClientStream delegate();

    @Override
    public void setDeadline(Deadline deadline) {
        this.delegate().setDeadline(deadline);
    }

    @Override
    public void flush() {
        this.delegate().flush();
    }

    @Override
    public boolean isReady() {
        return this.delegate().isReady();
    }

    @Override
    public void setMaxOutboundMessageSize(int maxSize) {
        this.delegate().setMaxOutboundMessageSize(maxSize);
    }

    @Override
    public void optimizeForDirectExecutor() {
        this.delegate().optimizeForDirectExecutor();
    }

    @Override
    public void setMaxInboundMessageSize(int maxSize) {
        this.delegate().setMaxInboundMessageSize(maxSize);
    }

    @Override
    public void setCompressor(Compressor compressor) {
        this.delegate().setCompressor(compressor);
    }

    @Override
    public void setEncoding(ContentEncoder encoding) {
        this.delegate().setEncoding(encoding);
    }

    @Override
    public void setMessageCompression(boolean compressed) {
        this.delegate().setMessageCompression(compressed);
    }

    @Override
    public void setDecompressorRegistry(DecompressorRegistry decompressorRegistry) {
        this.delegate().setDecompressorRegistry(decompressorRegistry);
    }

    @Override
    public void writeMessage(InputStream message) {
        this.delegate().writeMessage(message);
    }

    @Override
    public void halfClose() {
        this.delegate().halfClose();
    }

    @Override
    public void request(int numMessages) {
        this.delegate().request(numMessages);
    }

    @Override
    public void start(ClientStreamListener listener) {
        this.delegate().start(listener);
    }

    @Override
    public void cancel(Status reason) {
        this.delegate().cancel(reason);
    }

    @Override
    public void setAuthority(String authority) {
        this.delegate().setAuthority(authority);
    }

    @Override
    public String toString() {
        // toStringHelper uses the runtime class's simple name, so a subclass prints as its own
        // name with delegate=, followed by the delegate's toString.
        return MoreObjects.toStringHelper(this)
                .add("delegate", this.delegate())
                .toString();
    }

}
