package unnamed;

/** Another name of DefaultConstructorMarker; only ever null. */
public final class DefaultArgsMarker extends DefaultConstructorMarker {
    private DefaultArgsMarker() {
    }
}
