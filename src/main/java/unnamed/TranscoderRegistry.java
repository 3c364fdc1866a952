/*
 * Keeps an ordered list of registered transcoders and answers lookups under the instance lock. A
 * target type that the source already satisfies short-circuits to the identity transcoder;
 * otherwise entries are tried in registration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    public synchronized Transcoder getTranscoder(Class fromClass, Class toClass) {
        if (toClass.isAssignableFrom(fromClass)) {
            return IdentityTransformation.getInstance();
        }

        // The first match wins, so an earlier broad registration hides later narrower ones; no
        // match throws IllegalArgumentException.
        for (Entry2 entry : (List<Entry2>) entries) {
            if (entry.matches(fromClass, toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to "
                + toClass);
    }

    public synchronized List getTranscodeTypes(Class modelClass, Class toClass) {
        List transcodeClasses = new ArrayList();
        if (toClass.isAssignableFrom(modelClass)) {
            transcodeClasses.add(toClass);
            return transcodeClasses;
        }

        for (Entry2 entry : (List<Entry2>) entries) {
            if (entry.matches(modelClass, toClass)) {
                // toClass is added once per matching entry, so two matches give a list of two
                // equal elements and no match gives an empty list.
                transcodeClasses.add(toClass);
            }
        }
        return transcodeClasses;
    }

    public synchronized void register(Class fromClass, Class toClass, Transcoder transcoder) {
        entries.add(new Entry2(fromClass, toClass, transcoder));
    }

    public final List entries = new ArrayList();

    public static final class Entry2 {
        public final Class fromType;
        public final Class toType;
        public final Transcoder transcoder;

        public Entry2(Class fromType, Class toType, Transcoder transcoder) {
            this.fromType = fromType;
            this.toType = toType;
            this.transcoder = transcoder;
        }

        public boolean matches(Class transcodeClass, Class dataClass) {
            // For example, an entry from Object to String matches a request from Integer to
            // CharSequence, since Object accepts Integer and CharSequence accepts String.
            return this.fromType.isAssignableFrom(transcodeClass)
                    && dataClass.isAssignableFrom(this.toType);
        }
    }
}
