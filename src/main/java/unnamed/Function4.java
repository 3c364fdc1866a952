package unnamed;

/**
 * A function that takes 4 arguments.
 */
public interface Function4<T0, T1, T2, T3, T4> extends kotlin.Function {

    /**
     * T4 is the result type; T0 to T3 are the arguments, in order.
     */
    T4 invoke(T0 t0, T1 t1, T2 t2, T3 t3);
}
