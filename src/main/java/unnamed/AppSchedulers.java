package unnamed;

/** Another name of AndroidSchedulers. */
public class AppSchedulers extends AndroidSchedulers {
}
