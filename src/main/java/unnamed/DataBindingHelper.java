package unnamed;

/** Another name of DataBindingUtil. */
public class DataBindingHelper extends DataBindingUtil {
}
