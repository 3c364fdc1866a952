package unnamed;

/** Another name of DefaultConstructorMarker. */
public class u01 extends DefaultConstructorMarker {
}
