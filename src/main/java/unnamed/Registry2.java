/*
 * Maps model classes to SpanFactory instances; a Builder collects bindings and build produces the
 * lookup.
 */
package unnamed;

public interface Registry2 {

    public static interface Builder {

        Builder addBinding(Class modelClass, SpanFactory factory);

        Registry2 build();
    }

    SpanFactory get(Class modelClass);
}
