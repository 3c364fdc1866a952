package unnamed;

/** Another name of FloatMath. */
public class FloatRounding extends FloatMath {
}
