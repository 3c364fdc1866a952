package unnamed;

/** Another name of DataBindingUtil. */
public class BindingLookup extends DataBindingUtil {
}
