package unnamed;

/** Minified name of ContextCompat (c = getColor). */
public class im0 extends ContextCompat {
}
