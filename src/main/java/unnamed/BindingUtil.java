package unnamed;

/** Another name of DataBindingUtil. */
public class BindingUtil extends DataBindingUtil {
}
