package unnamed;

/** Another name of DataBindingUtil. */
public class BindingUtils extends DataBindingUtil {
}
