package unnamed;

/** Another name of DefaultConstructorMarker. */
public class iy0 extends DefaultConstructorMarker {
}
