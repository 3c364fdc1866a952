package unnamed;

/** Another name of DataBindingUtil. */
public class BindingHelper extends DataBindingUtil {
}
