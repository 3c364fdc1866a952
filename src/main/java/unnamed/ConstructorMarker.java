package unnamed;

/** Another name of DefaultConstructorMarker. */
public class ConstructorMarker extends DefaultConstructorMarker {
}
