/*
 * Interceptor that says whether it accepts a request, then processes it.
 */
package unnamed;

public interface Interceptor2 extends BaseInterceptor {
    Object process(InterceptorRequest request, Continuation2 continuation);

    boolean canProcess(InterceptorRequest request);
}
