package unnamed;

/** Minified name of Schedulers (b = io). */
public class fk5 extends Schedulers {
}
