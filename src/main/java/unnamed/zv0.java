package unnamed;

/** Minified name of DataBindingUtil. */
public class zv0 extends DataBindingUtil {
}
