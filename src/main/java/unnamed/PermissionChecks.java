package unnamed;

/** Another name of ContextCompat. */
public class PermissionChecks extends ContextCompat {
}
