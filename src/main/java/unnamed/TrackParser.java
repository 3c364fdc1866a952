/*
 * Detects a stream's format by peeking at its first bytes. The buffer length is the largest length
 * any decoder asks for, computed by computeBufferSize. readBytes fills the buffer and, when the
 * stream supports mark, resets the stream so the bytes stay unread. detect asks the base decoder
 * first, then each custom matcher in list order, stopping at the first result other than UNKNOWN.
 * parse, detectSafely and detectFromStream all end in detect on one lazily created shared
 * instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackParser {

    public static final Companion Companion = new Companion(null);

    public final DefaultDecoder baseParser;
    /**
     * Null until assigned; after changing it, computeBufferSize must run again, or the buffer may
     * be shorter than a matcher needs.
     */
    public List customMatchers;

    public int bufferSize;

    /**
     * SYNCHRONIZED mode creates the shared parser only once, even when several threads ask for it
     * first at the same time.
     */
    public static final Lazy instance = LazyExtensionsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, () -> newInstance());

    public TrackParser() {
        this.baseParser = new DefaultDecoder();
        computeBufferSize();
    }

    public static final Lazy getLazyInstance() {
        return instance;
    }

    public final ResultType detect(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "is");
        byte[] buffer = new byte[this.bufferSize];
        // bytesRead can fall below bufferSize for a short stream, and every decoder gets that
        // count along with the buffer.
        int bytesRead = TrackParser.Companion.readHeader(TrackParser.Companion, this.bufferSize, inputStream, buffer);
        ResultType type = this.baseParser.decode(buffer, bytesRead);
        if (type != ResultType.UNKNOWN) {
            return type;
        } else {
            if (this.customMatchers != null) {
                List customMatchers = this.customMatchers;
                Iterator iterator = customMatchers.iterator();
                while (iterator.hasNext()) {
                    ResultType.Decoder matcher = (ResultType.Decoder) iterator.next();
                    type = matcher.decode(buffer, bytesRead);
                    if (type != ResultType.UNKNOWN) {
                        break;
                    }
                }

            }

            // With no custom matchers, or none that recognises the bytes, this returns UNKNOWN
            // from the base decoder or the last matcher.
            return type;
        }
    }

    public final void computeBufferSize() {
        // Example: a base length of 12 and matchers of 4 and 32 give a buffer of 32 bytes.
        bufferSize = baseParser.getLength();
        if (customMatchers != null) {
            Intrinsics.checkNotNull(customMatchers);
            Iterator iterator = customMatchers.iterator();
            while (iterator.hasNext()) {
                ResultType.Decoder matcher = (ResultType.Decoder) iterator.next();
                bufferSize = Math.max(bufferSize, matcher.getLength());
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final int readHeader(Companion companion, int bufferSize, InputStream is, byte[] buffer) {
            return companion.readBytes(bufferSize, is, buffer);
        }

        public final ResultType detectFromStream(InputStream is) {
            Intrinsics.checkNotNullParameter(is, "is");
            return TrackParser.Companion.getInstance().detect(is);
        }

        public final ResultType detectSafely(InputStream is) {
            Intrinsics.checkNotNullParameter(is, "is");

            try {
                // Lets the IOException handler compile, as the call below declares no checked exception
                if (false) {
                    throw (IOException) null;
                }
                return detectFromStream(is);
            }
            catch(IOException exception) {
                throw ExceptionUtils.propagate(exception);
            }
        }

        public final TrackParser getInstance() {
            return (TrackParser) TrackParser.getLazyInstance().getValue();
        }

        public final int readBytes(int bufferSize, InputStream inputStream, byte[] buffer) {
            try {
                // A buffer shorter than bufferSize throws IllegalStateException, which the outer
                // catch rethrows unchanged.
                if (buffer.length < bufferSize) {
                    IllegalStateException e2 = new IllegalStateException("Check failed.".toString());
                    throw e2;
                } else {
                    if (inputStream.markSupported()) {
                        try {
                            // The read limit equals the bytes to read, and reset in finally
                            // restores the position even when the read fails. A stream without
                            // mark support loses the bytes it gives up.
                            inputStream.mark(bufferSize);
                            // bufferSize is reused to hold the count that readFully returns.
                            bufferSize = StreamUtils.readFully(inputStream, buffer, 0, bufferSize);
                        } finally {
                            inputStream.reset();
                        }
                    } else {
                        bufferSize = StreamUtils.readFully(inputStream, buffer, 0, bufferSize);
                    }

                    return bufferSize;
                }
            } catch (Throwable throwable) {
                // Every throwable, checked IOException included, leaves here unwrapped.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final ResultType parse(final InputStream is) {
        return TrackParser.Companion.detectSafely(is);
    }

    public static final TrackParser newInstance() {
        return new TrackParser();
    }
}
