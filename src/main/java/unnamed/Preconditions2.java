package unnamed;

/** Another name of TypeChecks. */
public class Preconditions2 extends TypeChecks {
}
