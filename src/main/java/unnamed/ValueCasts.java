package unnamed;

/** Another name of TypeChecks. */
public class ValueCasts extends TypeChecks {
}
