package unnamed;

/** Another name of DataBindingUtil. */
public class BindingInflater extends DataBindingUtil {
}
