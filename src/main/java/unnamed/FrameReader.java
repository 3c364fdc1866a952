/*
 * Defines a closeable reader of HTTP/2-style frames. readFrame takes a Handler, and the Handler's
 * callbacks, one for each kind of frame (data, headers, push promise, priority, reset, settings
 * and their acknowledgement, ping, go-away and window update), are where an implementation passes
 * on what it reads.
 */
package unnamed;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.HeadersMode;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import okio.ByteString;

public interface FrameReader extends Closeable {
    boolean readFrame(Handler handler) throws IOException;

    interface Handler {
        /**
         * The only callback declared to throw, and only EOFException.
         */
        void data(boolean inFinished, int streamId, k00 source, int length) throws EOFException;

        void pushPromise(int streamId, int promisedStreamId, List requestHeaders);

        void ackSettings();

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, mp5 settings);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List headerBlock, HeadersMode headersMode);

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void ping(boolean ack, int payload1, int payload2);

        void windowUpdate(int streamId, long windowSizeIncrement);
    }
}
