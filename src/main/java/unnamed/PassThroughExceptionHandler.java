/*
 * Passes the context and continuation to AbstractExceptionHandler and reports every throwable as
 * not handled by returning false without inspecting it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class PassThroughExceptionHandler extends AbstractExceptionHandler {
   public PassThroughExceptionHandler(CoroutineContext context, Continuation2 continuation) {
      super(context, continuation);
   }

   @Override
   public boolean handleException(Throwable error) {
      return false;
   }
}
