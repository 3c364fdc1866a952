package unnamed;

/**
 * a builds a d85 from wb4.o and wb4.p of two packed values. b takes the first pair from origin and
 * adds js5.i and js5.g of extent to form the second pair.
 */
public abstract class g85 {
    public static final d85 a(long start, long end) {
        return new d85(wb4.o(start), wb4.p(start), wb4.o(end),
                wb4.p(end));
    }

    public static final d85 b(long origin, long extent) {
        return new d85(wb4.o(origin),
                wb4.p(origin), wb4.o(origin) + js5.i(extent), wb4.p(origin) + js5.g(extent));
    }
}
