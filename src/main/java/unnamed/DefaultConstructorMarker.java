package unnamed;

/** Marker type of the synthetic default-argument constructors (Kotlin's DefaultConstructorMarker); only ever null. */
public class DefaultConstructorMarker {
    protected DefaultConstructorMarker() {
    }
}
