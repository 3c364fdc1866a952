package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * A utility class to convert lists of header pairs into gRPC metadata.
 */
public abstract class MetadataEncoder
{
    public static final Logger LOGGER = Logger.getLogger(MetadataEncoder.class.getName());

    /**
     * Returns gRPC metadata for the given header pairs.
     * 
     * @param metadata
     *            the header pairs
     * @return the gRPC metadata
     */
    public static io.grpc.t toGrpcMetadata(final List<ByteStringPair> metadata)
    {
        return io.grpc.m.c(toByteArrays(metadata));
    }

    // Flattens the pairs into alternating key and value byte arrays
    public static byte[][] toByteArrays(final List<ByteStringPair> metadata)
    {
        // Two slots per pair, key at the even index and value at the next odd one; three pairs
        // give six arrays.
        final byte[][] byteValues = new byte[2 * metadata.size()][];
        int n = 0;
        for (final ByteStringPair kv : metadata)
        {
            byteValues[n++] = kv.key.toByteArray();
            byteValues[n++] = kv.value.toByteArray();
        }
        // The flattened array goes through BinaryEncoder before gRPC sees it.
        return BinaryEncoder.encode(byteValues);
    }

    /**
     * Builds the metadata exactly as toGrpcMetadata does.
     */
    public static io.grpc.t toGrpcMetadataCopy(final List<ByteStringPair> metadata)
    {
        return io.grpc.m.c(toByteArrays(metadata));
    }
}
