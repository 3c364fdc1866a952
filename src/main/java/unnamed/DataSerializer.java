/*
 * Contract for turning a stored value to and from streams, with a default value, in the form
 * androidx DataStore serializers take.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.InputStream;
import java.io.OutputStream;

public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(InputStream input, kotlin.coroutines.Continuation continuation) throws CorruptionException;

    Object writeTo(Object value, OutputStream output, kotlin.coroutines.Continuation continuation);
}
