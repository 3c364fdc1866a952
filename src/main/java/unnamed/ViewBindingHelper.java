package unnamed;

/** Another name of DataBindingUtil. */
public class ViewBindingHelper extends DataBindingUtil {
}
