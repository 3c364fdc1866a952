package unnamed;

/** Another name of DataBindingUtil. */
public class ViewBindingUtil extends DataBindingUtil {
}
