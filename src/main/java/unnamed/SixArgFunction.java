package unnamed;

/**
 * A function taking six arguments.
 */
public interface SixArgFunction
        extends kotlin.jvm.internal.FunctionBase
{
    /**
     * Invokes the function with the given arguments.
     */
    Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5);
}
