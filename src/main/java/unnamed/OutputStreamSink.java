/*
 * Adapts a java.io OutputStream to the SinkStream contract. write drains a byte count from a
 * segmented Buffer2 into the stream one segment at a time. It checks the timeout before each chunk
 * and recycles segments once they are emptied. close and flush pass straight through, and every
 * throwable is rethrown unchanged without checked-exception declarations.
 */
package unnamed;

import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class OutputStreamSink implements SinkStream {
   public final OutputStream out;
   public final Timeout timeout;

   public OutputStreamSink(OutputStream out, Timeout timeout) {
      Intrinsics.checkNotNullParameter(out, "out");
      Intrinsics.checkNotNullParameter(timeout, "timeout");
      this.out = out;
      this.timeout = timeout;
   }

   @Override
   public void close() {
      try {
         this.out.close();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void flush() {
      try {
         this.out.flush();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public Timeout timeout() {
      return this.timeout;
   }

   @Override
   public String toString() {
      return "sink(" + this.out + ')';
   }

   @Override
   public void write(Buffer2 source, long byteCount) {
      try {
         Intrinsics.checkNotNullParameter(source, "source");
         // Validates byteCount against the buffer's size, starting at offset 0, before anything is
         // written.
         ByteCountChecks.checkOffsetAndCount(source.size(), 0L, byteCount);
         while (byteCount > 0L) {
            // The timeout is checked once per segment, so a long write can stop between chunks
            // rather than only at the start.
            this.timeout.throwIfReached();
            Segment head = source.head;
            Intrinsics.checkNotNull(head);
            // At most one segment's readable bytes are copied per pass; for example, 10,000 bytes
            // spread over segments holding 8,192 and 1,808 take two passes.
            int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
            this.out.write(head.data, head.pos, toCopy);
            head.pos += toCopy;
            long copied = toCopy;
            byteCount -= copied;
            // Size, pos and head are updated together on each pass, so the buffer stays consistent
            // if the next chunk throws.
            source.setSize(source.size() - copied);
            if (head.pos == head.limit) {
               // A drained segment is replaced as head by whatever pop returns, and only then
               // handed to the pool for reuse.
               source.head = head.pop();
               SegmentPool.recycle(head);
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
